// Stand-in for an HTTP library internal, only the members the decompiled islands call.
package com;

public final class HeaderEntry {
    public final String name;
    public final String value;

    public HeaderEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
