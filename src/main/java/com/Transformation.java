package com;

/**
 * Glide's {@link com.bumptech.glide.load.Transformation} under the name the disk-cache loader uses.
 */
public interface Transformation<T> extends com.bumptech.glide.load.Transformation<T> {
}
