// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import java.security.MessageDigest;

/**
 * Its empty updateDigest writes nothing into the digest, unlike Glide, whose cache keys hash their
 * source key, signature and other parts.
 */
public class DataCacheKey implements Key {
    public final Object arrayPool;
    public final Key sourceKey;
    public final Object signature;
    public final int width;
    public final int height;
    public final Object transformation;
    public final Class<?> decodedResourceClass;
    public final Object options;

    public DataCacheKey(Object arrayPool, Key sourceKey, Object signature, int width, int height,
                        Object transformation, Class<?> decodedResourceClass, Object options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }
}
