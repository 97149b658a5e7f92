package com;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Glide's {@link ArrayPool} under the name the gif decoder uses.
 */
public interface ArrayReusePool extends ArrayPool {
}
