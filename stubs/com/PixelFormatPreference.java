// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

public enum PixelFormatPreference {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
