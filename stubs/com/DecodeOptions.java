// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import com.bumptech.glide.load.Option;

public class DecodeOptions {
    public final com.bumptech.glide.load.Options values = new com.bumptech.glide.load.Options();

    public <T> T get(Option<T> option) {
        return values.get(option);
    }
}
