/*
 * Builds a pin shape in one path: a triangle from a tip at one fifth of the indicator length to a
 * circle's width at three fifths, plus that circle's lower half. draw paints it rotated about the
 * center.
 */
package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public class BaseIndicator2 extends BaseIndicator<BaseIndicator2> {

    public Path path;
    public float arcCenterY;

    {
        path = new Path();
    }

    public BaseIndicator2(Context context) {
        super(context);
        buildPath();
    }

    @Override
    public void draw(Canvas canvas, float rotateDegrees) {
        canvas.save();
        canvas.rotate(rotateDegrees + 90, getCenterX(), getCenterY());
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public float getArcCenterY() {
        return arcCenterY;
    }

    @Override
    public float getPadding() {
        return 12.0F * density;
    }

    @Override
    public float getArcStartY() {
        return getIndicatorLength() / 5.0F + offsetY;
    }

    @Override
    public void buildPath() {
        path.reset();
        path.moveTo(getCenterX(), getIndicatorLength() / 5.0F + offsetY);
        // With indicator length 100 and offsetY 0, the tip sits at y=20 and the arc center at
        // y=60.
        arcCenterY = getIndicatorLength() * 3.0F / 5.0F + offsetY;
        path.lineTo(getCenterX() - radius, arcCenterY);
        path.lineTo(getCenterX() + radius, arcCenterY);

        RectF oval = new RectF(getCenterX() - radius, arcCenterY - radius,
                getCenterX() + radius, arcCenterY + radius);
        // Sweeping 0 to 180 degrees clockwise from the right edge, the arc passes through the
        // circle's bottom.
        path.addArc(oval, 0, 180);
        paint.setColor(color);
    }

}
