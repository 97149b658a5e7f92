/*
 * Draws an arrow as two quadratic curves running from the view centre to a tip at 18% of the draw
 * height, bulging sideways by arrowSpread at 34%, and rotates it about the centre by progress plus
 * 90 degrees. The path keeps the coordinates it had when buildPath ran, so buildPath must run
 * again after the size, arrowSpread or offsetY change.
 */
package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

public class ArrowIndicator extends BaseIndicator<ArrowIndicator> {

    public Path arrowPath = new Path();

    public ArrowIndicator(Context context) {
        super(context);
        buildPath();
    }

    @Override
    public void drawIndicator(Canvas canvas, final float progress) {
        // Save and restore keep this rotation to the arrow, so later drawing on the canvas is not
        // rotated.
        canvas.save();

        canvas.rotate(progress + 90, getCenterX(), getCenterY());
        canvas.drawPath(arrowPath, paint);

        canvas.restore();
    }

    @Override
    public float getIndicatorWidth() {
        return 16 * density;
    }

    @Override
    public float getIndicatorTop() {
        return getDrawHeight() * 0.18f + offsetY;
    }

    @Override
    public void buildPath() {
        arrowPath.reset();
        arrowPath.moveTo(getCenterX(), getCenterY());
        arrowPath.quadTo(getCenterX() - arrowSpread,
                getDrawHeight() * 0.34f + offsetY,
                getCenterX(),
                getDrawHeight() * 0.18f + offsetY);
        arrowPath.quadTo(getCenterX() + arrowSpread,
                getDrawHeight() * 0.34f + offsetY,
                getCenterX(),
                getCenterY());

        paint.setColor(color);
    }
}
