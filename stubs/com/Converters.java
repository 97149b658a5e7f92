// Stand-in for a library internal, only the members the decompiled islands call.
package com;

public final class Converters {
    public static final Converter first = new Converter() {
    };
    public static final Converter second = new Converter() {
    };
}
