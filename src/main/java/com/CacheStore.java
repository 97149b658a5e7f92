package com;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Glide's {@link DiskCache} under the name the app's code uses.
 */
public interface CacheStore extends DiskCache {
}
