// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.Path;
import android.graphics.PointF;

public class GradientFillModel {
    public String name;
    public boolean hidden;
    public int gradientType;
    public Path.FillType fillType = Path.FillType.WINDING;
    public AnimatableValue<GradientColor, GradientColor> colorStops;
    public AnimatableValue<Integer, Integer> opacity;
    public AnimatableValue<PointF, PointF> startPoint;
    public AnimatableValue<PointF, PointF> endPoint;
}
