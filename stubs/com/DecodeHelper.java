// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.util.Collections;
import java.util.List;

/**
 * Gives fixed answers (no cache keys, no data class, a null transformation) where Glide derives
 * them from the request's model loaders and transformations.
 */
public class DecodeHelper<T> {
    public GlideContext glideContext = new GlideContext();
    public Object model;
    public Class<?> resourceClass;
    public Class<T> transcodeClass;
    public Key signature;
    public int width;
    public int height;
    public Options options;
    public Priority priority;
    public DiskCache diskCache;

    public List<Key> getCacheKeys() {
        return Collections.emptyList();
    }

    public boolean hasDataClass(Class<?> dataClass) {
        return false;
    }

    public <Z> Transformation<Z> getTransformation(Class<Z> resourceClass) {
        return null;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public static class GlideContext {
        public final Registry registry = new Registry();
        public Object arrayPool;
    }
}
