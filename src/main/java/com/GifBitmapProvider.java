/*
 * Wraps Glide's GifBitmapProvider so the gif decoder can reach it as a GifDecoder.BitmapProvider.
 * Every obtain and release call is passed unchanged to the wrapped instance, which draws bitmaps
 * and arrays from the pools given at construction.
 */
package com;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * Glide's {@link com.bumptech.glide.load.resource.gif.GifBitmapProvider} (a final class) under the
 * name the gif decoder uses: hands every call to it.
 */
public class GifBitmapProvider implements GifDecoder.BitmapProvider {
    public final com.bumptech.glide.load.resource.gif.GifBitmapProvider provider;

    /**
     * Both pools are handed straight to Glide's provider, which uses them for every later obtain
     * and release.
     */
    public GifBitmapProvider(BitmapReusePool bitmapPool, ArrayReusePool arrayPool) {
        provider = new com.bumptech.glide.load.resource.gif.GifBitmapProvider(bitmapPool, arrayPool);
    }

    @NonNull
    @Override
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        return provider.obtain(width, height, config);
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        provider.release(bitmap);
    }

    @NonNull
    @Override
    public byte[] obtainByteArray(int size) {
        return provider.obtainByteArray(size);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        provider.release(bytes);
    }

    @NonNull
    @Override
    public int[] obtainIntArray(int size) {
        return provider.obtainIntArray(size);
    }

    @Override
    public void release(@NonNull int[] array) {
        provider.release(array);
    }
}
