package com;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Glide's {@link BitmapPool} under the name the decoders and transformations use.
 */
public interface BitmapReusePool extends BitmapPool {
}
