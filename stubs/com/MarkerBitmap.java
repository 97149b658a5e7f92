// Stand-in for the VTM class AndroidBitmap: wraps an Android bitmap.
package com;

import android.graphics.Bitmap;

public class MarkerBitmap {
    public final Bitmap bitmap;

    public MarkerBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
