/*
 * Draws a solid-color layer as a filled rectangle of the model's width and height, mapped through
 * the parent matrix. Its alpha combines the color's own alpha, the transform opacity and the
 * parent alpha. A color filter callback can be set through addValueCallback. getBounds reports the
 * same rectangle mapped by boundsMatrix.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public class SolidLayer extends ShapeLayer {

    public final RectF rect = new RectF();
    public final Paint paint = new AntiAliasPaint();
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final SolidLayerModel layerModel;

    @Nullable
    public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidLayer(LottieDrawable v, SolidLayerModel model) {
        super(v, model);
        layerModel = model;
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(model.color);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The superclass result is overwritten, so only the mapped model rectangle is reported.
        super.getBounds(outBounds, parentMatrix, applyParents);
        rect.set(0, 0, layerModel.width, layerModel.height);
        boundsMatrix.mapRect(rect);
        outBounds.set(rect);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Every property is offered to the transform first; COLOR_FILTER is also handled here.
        transform.applyValueCallback(property, callback);
        if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int layerAlpha = Color.alpha(layerModel.color);
        // A fully transparent color draws nothing, whatever the opacity.
        if (layerAlpha == 0) {
            return;
        }

        KeyframeAnimation<Integer, Integer> opacityAnimation = transform.opacity;

        // A null opacity animation counts as 100 percent. For example, color alpha 128, opacity 50
        // and parent 255 give 64.
        int alpha = (int) (layerAlpha / 255f *
                (opacityAnimation == null ? 100 : opacityAnimation.getValue().intValue()) / 100f *
                (parentAlpha / 255f) * 255f);
        paint.setAlpha(alpha);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // The corners are mapped one by one instead of mapping a rect, so a rotated or skewed
        // matrix yields the true quadrilateral.
        if (alpha > 0) {
            points[0] = 0;
            points[1] = 0;
            points[2] = layerModel.width;
            points[3] = 0;
            points[4] = layerModel.width;
            points[5] = layerModel.height;
            points[6] = 0;
            points[7] = layerModel.height;
            parentMatrix.mapPoints(points);

            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
