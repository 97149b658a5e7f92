/*
 * Center-crop bitmap transformation: the source is scaled uniformly until it covers the whole
 * output size, centered, and drawn into a bitmap taken from the pool, so the overflowing side is
 * cut off. A source already at the output size is returned unchanged. All instances are equal and
 * feed the same identifier bytes into cache-key digests.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformationBase {
  public static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(DigestKey.CHARSET);

  @Override
  public Bitmap transform(@NonNull BitmapReusePool pool, @NonNull Bitmap toTransform, int outWidth,
      int outHeight) {
    Paint paint = BitmapTransforms.DEFAULT_PAINT;
    if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight) {
      Matrix matrix = new Matrix();
      // Cross-multiplying compares aspect ratios without division: a 200x100 source into 100x100
      // gives 20000 > 10000, so scale = 100 / 100 = 1 and dx = (100 - 200) * 0.5 = -50, shifting
      // it left by 50.
      int scaledWidth = toTransform.getWidth() * outHeight;
      int scaledHeight = toTransform.getHeight() * outWidth;
      float dx = 0.0F;
      float scale;
      float dy;
      // scale to cover the target and center the overflowing side
      if (scaledWidth > scaledHeight) {
        scale = (float) outHeight / toTransform.getHeight();
        dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
        dy = 0.0F;
      } else {
        scale = (float) outWidth / toTransform.getWidth();
        dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
      }
      matrix.setScale(scale, scale);
      // Offsets become whole pixels by adding 0.5 and truncating with an int cast.
      matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
      Bitmap result = pool.get(outWidth, outHeight, BitmapTransforms.configOf(toTransform));
      // The output copies the source's alpha flag before the scaled source is drawn into it.
      result.setHasAlpha(toTransform.hasAlpha());
      BitmapTransforms.applyMatrix(toTransform, result, matrix);
      toTransform = result;
    }
    return toTransform;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CenterCropTransformation;
  }

  @Override
  public int hashCode() {
    // A constant hash agrees with equals, which treats every instance as equal.
    return -599754482;
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
