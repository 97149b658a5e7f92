/*
 * Supplies one shared Bitmap transformation that returns the given resource itself, so Glide keeps
 * the decoded image as it is; INSTANCE can be reused because the class holds no state.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A Glide {@link Transformation} that hands the resource back unchanged (Glide's UnitTransformation).
 */
public final class NoOpTransformation implements Transformation<Bitmap> {
    public static final Transformation<Bitmap> INSTANCE = new NoOpTransformation();

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource,
                                      int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Nothing is written into the digest, so this transformation adds nothing to the disk cache
     * key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
