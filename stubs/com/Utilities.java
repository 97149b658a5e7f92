// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

public final class Utilities {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
}
