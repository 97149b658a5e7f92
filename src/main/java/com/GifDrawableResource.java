/*
 * Lets Glide's gif drawable resource pass as a DecodedResource of GifDrawable, so the decoders can
 * return it. All of its behaviour is Glide's.
 */
package com;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Glide's {@link com.bumptech.glide.load.resource.gif.GifDrawableResource} as a decoder result.
 */
public class GifDrawableResource extends com.bumptech.glide.load.resource.gif.GifDrawableResource
        implements DecodedResource<GifDrawable> {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }
}
