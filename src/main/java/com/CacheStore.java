package com;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Glide's {@link DiskCache} under the name the app's code uses.
 */
public interface CacheStore extends DiskCache {
    /**
     * Glide's {@link DiskCache.Writer} as the decompiled DataLoadRequest implements it: that class
     * carries no write step of its own, so writing reports that nothing was written.
     */
    interface Writer extends DiskCache.Writer {
        @Override
        default boolean write(File file) {
            return false;
        }
    }
}
