// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapePathValue {
    public final List<CubicCurveData> points = new ArrayList<>();
    public PointF initialPoint;
    public boolean closed;
}
