/*
 * Supplies a value for a keyframe. By default, getValue ignores the frame and returns the value
 * given at construction, or null.
 */
package com;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ResultHolder<T> {
  /**
   * One FrameInfo is reused by every evaluate call, so each call overwrites what the previous call
   * stored.
   */
  public final FrameInfo<T> valueHolder = new FrameInfo<>();

  @Nullable public T value = null;

  public ResultHolder() {
  }

  public ResultHolder(@Nullable T value) {
    this.value = value;
  }

  @Nullable
  public T getValue(FrameInfo<T> frameInfo) {
    return value;
  }

  /**
   * Internal use only.
   */
  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T evaluate(
      float startFrame,
      float endFrame,
      T startValue,
      T endValue,
      float linearKeyframeProgress,
      float startToEndProgress,
      float overallProgress) {
    // Only the start and end values reach getValue. Overrides see nothing of the frame numbers or
    // progress.
    valueHolder.startValue = startValue;
    valueHolder.endValue = endValue;
    return getValue(valueHolder);
  }
}
