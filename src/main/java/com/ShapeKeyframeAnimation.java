/*
 * Shape keyframe animation without interpolation: it returns the start value until progress is
 * exactly 1 and an end value exists.
 */
package com;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimationBase {

  public ShapeKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(Keyframe keyframe, float keyframeProgress) {
    if (keyframeProgress == 1f && keyframe.endValue != null) {
      return (ShapeData) keyframe.endValue;
    }
    return (ShapeData) keyframe.startValue;
  }
}
