// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public abstract class BitmapTransformationBase {
    public abstract Bitmap transform(BitmapReusePool pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDigest(MessageDigest messageDigest);
}
