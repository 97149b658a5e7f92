/*
 * Exposes one shared array holding Converters.first, then Converters.second.
 */
package com;

public final class ConverterRegistry {
    public static final Converter[] converters = new Converter[]{Converters.first, Converters.second};
}
