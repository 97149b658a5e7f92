// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class AndroidCanvas implements LabelCanvas {
    public final Canvas canvas = new Canvas();

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            canvas.setBitmap(bitmap);
        }
    }

    public void fillRectangle(float x, float y, float width, float height, int color) {
    }
}
