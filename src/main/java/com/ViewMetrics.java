/*
 * Abstract view state for subclasses to supply: a time, width and height, and scale and rotation
 * both overall and for a given level.
 */
package com;

public abstract class ViewMetrics {
    public abstract long getTime();

    public abstract int getWidth();
    public abstract int getHeight();

    public abstract float getScale();

    public abstract float getScaleForLevel(int level);

    public abstract float getRotation();

    public abstract float getRotationForLevel(int level);
}
