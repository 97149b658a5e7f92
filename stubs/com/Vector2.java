// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class Vector2 {
    public final float[] points = new float[8];

    public Vector2() {
    }

    public Vector2(float x, float y, float x1, float y1, float width, float height) {
        set(x, y, x1, y1, width, height);
    }

    public void set(float x, float y, float x1, float y1, float width, float height) {
    }

    public void updateBounds() {
    }

    public boolean overlaps(Vector2 other) {
        return false;
    }

    public boolean approxEquals(Vector2 other) {
        return false;
    }
}
