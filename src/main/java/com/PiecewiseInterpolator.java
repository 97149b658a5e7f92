/*
 * Applies a base interpolator separately within each interval between consecutive breakpoints, and
 * maps its output back onto that interval. Inputs outside every interval go to the base
 * interpolator unchanged.
 */
package com;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class PiecewiseInterpolator implements Interpolator {
  public TimeInterpolator interpolator;
  public float[] breakpoints;

  public PiecewiseInterpolator(TimeInterpolator baseInterpolator, float... segments) {
    this.interpolator = baseInterpolator;
    this.breakpoints = segments;
  }

  @Override
  public float getInterpolation(float t) {
    if (breakpoints.length > 1) {
      for (int i = 0; i < breakpoints.length - 1; i++) {
        float start = breakpoints[i];
        float end = breakpoints[i + 1];
        float range = end - start;

        // Breakpoints must be ascending for any segment to match, and the first matching segment
        // wins at a shared breakpoint. With breakpoints {0, 0.5, 1} and t = 0.75, normalized is
        // 0.5 and the result is f(0.5) * 0.5 + 0.5.
        if (t >= start && t <= end) {
          float normalized = (t - start) / range;
          return interpolator.getInterpolation(normalized) * range + start;
        }
      }
    }
    return interpolator.getInterpolation(t);
  }
}
