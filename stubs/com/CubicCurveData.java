// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.PointF;

public class CubicCurveData {
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    public final PointF vertex = new PointF();
}
