// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class Tag {
    public final String key;
    public final String value;

    public Tag(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** Splits "key=value"; without "=" the whole text is the key. */
    public static Tag parse(String text) {
        int split = text.indexOf(61);
        if (split < 0) {
            return new Tag(text, null);
        }
        return new Tag(text.substring(0, split), text.substring(split + 1));
    }
}
