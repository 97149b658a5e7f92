/*
 * Animates a point whose x and y come from two separate float animations, since it has no
 * keyframes of its own. setProgress advances both axes, caches their values in point and notifies
 * listeners. getValue and getPoint then build the result, and an optional value callback for each
 * axis can replace that axis's value. The returned PointF is the shared currentPoint field, which
 * is overwritten on every call, so a caller that keeps a value must copy it.
 */
package com;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SplitPointAnimation extends KeyframeAnimation<PointF, PointF> {
    /**
     * Holds the latest x and y from the two axis animations and is refreshed only by setProgress.
     */
    public final PointF point = new PointF();
    public final PointF currentPoint = new PointF();
    public final KeyframeAnimation<Float, Float> xAnimation;
    public final KeyframeAnimation<Float, Float> yAnimation;

    @Nullable
    public ResultHolder<Float> xValueCallback;

    @Nullable
    public ResultHolder<Float> yValueCallback;

    public SplitPointAnimation(KeyframeAnimation<Float, Float> xAnimation, KeyframeAnimation<Float, Float> yAnimation) {
        // The empty keyframe list gives the base class no keyframes, so values come from the axis
        // animations instead.
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Fills point at the inherited current progress, so a read made before any update returns
        // real values.
        setProgress(progress);
    }

    @Override
    public PointF getValue() {
        // The 0 reaches only the value callbacks; without callbacks the cached point is returned.
        return getPoint(0f);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        return getPoint(keyframeProgress);
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        point.set(xAnimation.getValue(), yAnimation.getValue());
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Builds the point from the horizontal and vertical animations; a value callback,
     * when set, replaces the value of its axis.
     */
    public PointF getPoint(float keyframeProgress) {
        Float xValue = null;
        if (xValueCallback != null) {
            Keyframe<Float> xKeyframe = xAnimation.getCurrentKeyframe();
            if (xKeyframe != null) {
                float xKeyframeProgress = xAnimation.getInterpolatedCurrentKeyframeProgress();
                // A keyframe with no end frame is treated as ending where it starts.
                Float endValue = xKeyframe.endFrame == null ? xKeyframe.startFrame : xKeyframe.endFrame;
                // keyframeProgress is passed as both the linear and the interpolated overall
                // progress, and the axis's own interpolated keyframe progress is passed last.
                xValue =
                    xValueCallback.evaluate(
                        xKeyframe.startFrame,
                        endValue,
                        xKeyframe.startValue,
                        xKeyframe.endValue,
                        keyframeProgress,
                        keyframeProgress,
                        xKeyframeProgress);
            }
        }

        Float yValue = null;
        if (yValueCallback != null) {
            Keyframe<Float> yKeyframe = yAnimation.getCurrentKeyframe();
            if (yKeyframe != null) {
                float yKeyframeProgress = yAnimation.getInterpolatedCurrentKeyframeProgress();
                Float endValue = yKeyframe.endFrame == null ? yKeyframe.startFrame : yKeyframe.endFrame;
                yValue =
                    yValueCallback.evaluate(
                        yKeyframe.startFrame,
                        endValue,
                        yKeyframe.startValue,
                        yKeyframe.endValue,
                        keyframeProgress,
                        keyframeProgress,
                        yKeyframeProgress);
            }
        }

        // Example: point (3, 4) with only an x callback that returns 10 yields (10, 4).
        if (xValue == null) {
            currentPoint.set(point.x, 0f);
        } else {
            currentPoint.set(xValue, 0f);
        }
        if (yValue == null) {
            currentPoint.set(currentPoint.x, point.y);
        } else {
            currentPoint.set(currentPoint.x, yValue);
        }

        return currentPoint;
    }
}
