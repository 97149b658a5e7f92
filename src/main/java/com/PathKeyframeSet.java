/*
 * Builds, for each keyframe entry, one path animation from its b member and one integer animation
 * from its c member, keeping all three lists index-aligned so entry i matches animation i in both.
 */
package com;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathKeyframeSet {

    public final List<KeyframeData> keyframes;
    public final List<KeyframeAnimation<ShapePathValue, Path>> pathAnimations;
    public final List<KeyframeAnimation<Integer, Integer>> integerAnimations;

    public PathKeyframeSet(List<KeyframeData> masks) {
        keyframes = masks;
        pathAnimations = new ArrayList<>(masks.size());
        integerAnimations = new ArrayList<>(masks.size());
        for (int i = 0; i < masks.size(); i++) {
            pathAnimations.add(keyframes.get(i).b.a());
            integerAnimations.add(keyframes.get(i).c.a());
        }
    }
}
