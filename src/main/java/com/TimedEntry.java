/*
 * Abstract EntryBase subtype that adds a mutable long timestamp field.
 */
package com;

public abstract class TimedEntry extends EntryBase {
    public long timestamp;
}
