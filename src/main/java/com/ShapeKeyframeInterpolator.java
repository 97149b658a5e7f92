/*
 * Blends two keyframe shapes into one Path at keyProgress. The ShapePathValue and Path fields are
 * reused on every call, so the returned Path is overwritten by the next call and callers must not
 * keep it. The shared MathUtils.tempPoint is also overwritten, which ties this code to one thread.
 */
package com;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeKeyframeInterpolator extends KeyframeAnimation {
    /**
     * This working shape is resized and refilled on each call instead of being reallocated.
     */
    public final ShapePathValue interpolatedShape = new ShapePathValue();
    public final Path interpolatedPath = new Path();

    public ShapeKeyframeInterpolator(List keyframes) {
        super(keyframes);
    }

    @Override public Object interpolateValue(Keyframe keyframe, float keyProgress) {
        ShapePathValue startShapeValue = (ShapePathValue)keyframe.startValue;
        ShapePathValue endShapeValue = (ShapePathValue)keyframe.endValue;

        ShapePathValue interpolatedShape = this.interpolatedShape;
        if (interpolatedShape.initialPoint == null) {
            this.interpolatedShape.initialPoint = new PointF();
        }
        // The result is closed if either end shape is closed.
        interpolatedShape.closed = startShapeValue.closed || endShapeValue.closed;
        if (startShapeValue.points.size() != endShapeValue.points.size()) {
            // A count mismatch is only logged, and LogUtil records each distinct text once.
            // Interpolation goes on with the smaller count.
            LogUtil.logInfo(StringBuilders.newBuilderWith("Curves must have the same number of control points. Shape 1: ")
                    .append(startShapeValue.points.size()).append("\tShape 2: ")
                    .append(endShapeValue.points.size()).toString());
        }
        // The reused point list is grown with new curves or trimmed from the end to exactly
        // minPointSize. For example, 5 start points and 3 end points leave 3 curves.
        int minPointSize = Math.min(startShapeValue.points.size(), endShapeValue.points.size());
        if (interpolatedShape.points.size() < minPointSize) {
            for (int i = interpolatedShape.points.size(); i < minPointSize; i++) {
                interpolatedShape.points.add(new CubicCurveData());
            }
        } else if (interpolatedShape.points.size() > minPointSize) {
            for (int i = interpolatedShape.points.size() - 1; i >= minPointSize; i--) {
                interpolatedShape.points.remove(interpolatedShape.points.size() - 1);
            }
        }

        PointF startInitialPoint = startShapeValue.initialPoint;
        PointF endInitialPoint = endShapeValue.initialPoint;
        // The start point is blended separately from the curves because the path begins there.
        float originX = MathUtils.lerp(startInitialPoint.x, endInitialPoint.x, keyProgress);
        float originY = MathUtils.lerp(startInitialPoint.y, endInitialPoint.y, keyProgress);

        if (interpolatedShape.initialPoint == null) {
            interpolatedShape.initialPoint = new PointF();
        }
        interpolatedShape.initialPoint.set(originX, originY);

        // Indices below minPointSize exist in both inputs, so the get calls stay in range.
        for (int i = interpolatedShape.points.size() - 1; i >= 0; i--) {
            CubicCurveData startCubicCurve = startShapeValue.points.get(i);
            CubicCurveData endCubicCurve = endShapeValue.points.get(i);

            PointF startCp1 = startCubicCurve.controlPoint1;
            PointF startCp2 = startCubicCurve.controlPoint2;
            PointF startVertex = startCubicCurve.vertex;
            PointF endCp1 = endCubicCurve.controlPoint1;
            PointF endCp2 = endCubicCurve.controlPoint2;
            PointF endVertex = endCubicCurve.vertex;

            CubicCurveData interpolatedCubicCurve = interpolatedShape.points.get(i);

            // Each curve's two control points and vertex are blended coordinate by coordinate,
            // writing into the reused PointF objects.
            interpolatedCubicCurve.controlPoint1.set(
                    MathUtils.lerp(startCp1.x, endCp1.x, keyProgress),
                    MathUtils.lerp(startCp1.y, endCp1.y, keyProgress));
            interpolatedCubicCurve.controlPoint2.set(
                    MathUtils.lerp(startCp2.x, endCp2.x, keyProgress),
                    MathUtils.lerp(startCp2.y, endCp2.y, keyProgress));
            interpolatedCubicCurve.vertex.set(
                    MathUtils.lerp(startVertex.x, endVertex.x, keyProgress),
                    MathUtils.lerp(startVertex.y, endVertex.y, keyProgress));
        }
        PointF initialPoint = interpolatedShape.initialPoint;
        Path path = interpolatedPath;
        // The path is reset first because it keeps the segments from the previous call.
        path.reset();
        path.moveTo(initialPoint.x, initialPoint.y);
        // tempPoint tracks the previous vertex and begins at the start point.
        MathUtils.tempPoint.set(initialPoint.x, initialPoint.y);
        for (int i = 0; i < interpolatedShape.points.size(); i++) {
            CubicCurveData curveData = interpolatedShape.points.get(i);
            PointF cp1 = curveData.controlPoint1;
            PointF cp2 = curveData.controlPoint2;
            PointF vertex = curveData.vertex;
            // A segment whose first control point sits on the previous vertex and whose second
            // sits on its own vertex is drawn as a straight line. For example, previous (0,0), cp1
            // (0,0), cp2 (5,5), vertex (5,5) gives lineTo(5,5).
            if (cp1.equals(MathUtils.tempPoint) && cp2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }
            MathUtils.tempPoint.set(vertex.x, vertex.y);
        }
        // Closing happens after all segments, joining the last vertex back to the start point.
        if (interpolatedShape.closed) {
            path.close();
        }
        return interpolatedPath;
    }
}
