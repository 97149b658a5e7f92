// Stand-in for a UI-animation library internal under the name the decompiled islands use: only the members they call.
package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BaseIndicator<T extends BaseIndicator<T>> {
    public final Context context;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float density;
    public float arrowSpread;
    public int color;
    public float offsetY;
    public float radius;
    public int width;
    public int height;

    public BaseIndicator(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
    }

    public float getCenterX() {
        return width / 2f;
    }

    public float getCenterY() {
        return height / 2f;
    }

    public float getDrawHeight() {
        return height;
    }

    public float getIndicatorLength() {
        return height / 2f;
    }

    public void buildPath() {
    }

    public void refresh() {
    }

    public void draw(Canvas canvas, float progress) {
    }

    public void drawFrame(Canvas canvas, float progress) {
    }

    public void drawIndicator(Canvas canvas, float progress) {
    }

    public float getArcCenterY() {
        return 0;
    }

    public float getArcStartY() {
        return 0;
    }

    public float getIndicatorTop() {
        return 0;
    }

    public float getIndicatorWidth() {
        return 0;
    }

    public float getOffset() {
        return 0;
    }

    public float getPadding() {
        return 0;
    }
}
