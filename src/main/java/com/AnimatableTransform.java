/*
 * Holds the transform properties of an animation layer, any of which may be null when absent. As a
 * ShapeContentFactory it yields no drawable content, because toContent returns null.
 */
package com;

import android.graphics.PointF;

import androidx.annotation.Nullable;

public class AnimatableTransform implements ShapeContentFactory {
    @Nullable
    public final AnchorPointValue anchorPoint;
    @Nullable
    public final AnimatableValue<PointF, PointF> position;
    @Nullable
    public final ScaleValue scale;
    @Nullable
    public final AnimatableNumber rotation;
    @Nullable
    public final SkewValue skew;
    @Nullable
    public final AnimatableNumber skewAngle;
    @Nullable
    public final AnimatableNumber opacity;
    @Nullable
    public final AnimatableNumber startOpacity;
    @Nullable
    public final AnimatableNumber endOpacity;

    public AnimatableTransform() {
        // The no-argument form leaves every property null.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Argument order differs from field order: startOpacity comes before opacity here, so
     * positional callers must pass them in this order.
     */
    public AnimatableTransform(@Nullable AnchorPointValue anchorPoint, @Nullable AnimatableValue<PointF, PointF> position, @Nullable ScaleValue scale,
                               @Nullable AnimatableNumber rotation, @Nullable SkewValue skew, @Nullable AnimatableNumber skewAngle, @Nullable AnimatableNumber startOpacity, @Nullable AnimatableNumber opacity, @Nullable AnimatableNumber endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.opacity = opacity;
        this.endOpacity = endOpacity;
    }

    @Override
    @Nullable
    public Content toContent(LottieDrawable drawable, AnimationLayer layer) {
        return null;
    }
}
