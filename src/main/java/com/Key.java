package com;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Glide's {@link com.bumptech.glide.load.Key} (cache key with CHARSET) under the name the decoders
 * use; their updateDigest is Glide's updateDiskCacheKey.
 */
public interface Key extends com.bumptech.glide.load.Key {
    void updateDigest(@NonNull MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
