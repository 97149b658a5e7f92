package com;

/**
 * Glide's {@link com.bumptech.glide.load.Key} under the name the transformations use for CHARSET.
 */
public interface DigestKey extends com.bumptech.glide.load.Key {
}
