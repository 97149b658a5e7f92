/*
 * JSON key names that a reader matches by index, from "nm" as 0 to "hd" as 4.
 */
package com;

public class KeySet {
    public static final JsonReader.Options keys = JsonReader.Options
            .of("nm", "c", "o", "tr", "hd");
}
