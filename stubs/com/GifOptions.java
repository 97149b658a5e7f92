// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import com.bumptech.glide.load.Option;

public final class GifOptions {
    public static final Option<PixelFormatPreference> DECODE_FORMAT =
            Option.memory("com.GifOptions.DecodeFormat", PixelFormatPreference.PREFER_ARGB_8888);
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory("com.GifOptions.DisableAnimation", false);
}
