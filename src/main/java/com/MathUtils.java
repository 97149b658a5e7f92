package com;

import android.graphics.PointF;

import java.util.List;

/**
 * Small static math helpers shared by the drawing code (Lottie-style interpolation).
 */
public final class MathUtils {
    /**
     * Scratch point reused by path building; only touched on the drawing thread.
     */
    public static final PointF tempPoint = new PointF();

    private MathUtils() {
    }

    public static int clamp(int number, int min, int max) {
        return Math.max(min, Math.min(max, number));
    }

    public static float lerp(float a, float b, float percentage) {
        return a + percentage * (b - a);
    }

    /**
     * Key paths are not matched by these contents: nothing is added to the accumulator.
     */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath, KeyPathElementContent content) {
    }

    /** The reactive islands' name for AppUtil.rethrowFatal. */
    public static void throwIfFatal(Throwable throwable) {
        AppUtil.rethrowFatal(throwable);
    }

    /** The renderer islands' name for AppUtil.highestBitIndex. */
    public static int highestBitIndex(int value) {
        return AppUtil.highestBitIndex(value);
    }

    /** The renderer islands' name for AppUtil.pow2Scale. */
    public static float pow2Scale(int exponent) {
        return AppUtil.pow2Scale(exponent);
    }

    // Bucket chain renderers of the vector map islands: the map draws nothing, so each returns
    // the first bucket after the run of its own type.
    public static RenderBucket renderPolygonChain(RenderBucket bucket, RenderState renderState) {
        return RenderBucket.skip(bucket);
    }

    public static RenderBucket renderMarkerChain(RenderBucket bucket, RenderState renderState) {
        return RenderBucket.skip(bucket);
    }

    public static RenderBucket renderSpriteChain(RenderBucket bucket, RenderState renderState) {
        return RenderBucket.skip(bucket);
    }

    public static RenderBucket renderTextureChain(RenderBucket bucket, RenderState renderState, float scale) {
        return RenderBucket.skip(bucket);
    }

    public static RenderBucket renderTextChain(RenderBucket bucket, RenderState renderState, float scale) {
        return RenderBucket.skip(bucket);
    }

    /** The tile layer island's name for AppUtil.mercatorYToLat. */
    public static double mercatorYToLat(double y) {
        return AppUtil.mercatorYToLat(y);
    }
}
