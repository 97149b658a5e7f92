/*
 * Two JSON key sets: one holding only "a", and one with four keys indexed 0 to 3.
 */
package com;

public class KeySets {
    public static final JsonReader.Options keysA = JsonReader.Options
            .of("a");

    public static final JsonReader.Options keysB = JsonReader.Options
            .of("fc", "sc", "sw", "t");
}
