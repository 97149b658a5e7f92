/*
 * Immutable holder for a start and an end keyframe list plus their start and end interpolator
 * samples. Any of the four may be null, so readers must check each one.
 */
package com;

import androidx.annotation.Nullable;

public class KeyframeRange {
    @Nullable
    public final ParsedList startKeyframe;
    @Nullable
    public final ParsedList endKeyframe;

    @Nullable
    public final ParsedSamples startInterpolator;
    @Nullable
    public final ParsedSamples endInterpolator;

    public KeyframeRange(@Nullable ParsedList startKeyframe, @Nullable ParsedList endKeyframe, @Nullable ParsedSamples startInterpolator, @Nullable ParsedSamples endInterpolator) {
        this.startKeyframe = startKeyframe;
        this.endKeyframe = endKeyframe;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
    }
}
