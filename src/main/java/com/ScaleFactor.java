package com;

/**
 * Class that contains scale factor of each dimension
 */
public class ScaleFactor {
    /** Default constructor. */
    public ScaleFactor() {
        // Defaults to identity scaling, so an unset factor leaves sizes unchanged.
        scaleX = 1.0f;
        scaleY = 1.0f;
    }

    /** Constructor with scale factors. */
    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** Scale factor of x-dimension. */
    public float scaleX;

    /** Scale factor of y-dimension. */
    public float scaleY;

    @Override
    public String toString() {
        // Prints as x by y, e.g. "1.5x2.0" for scaleX 1.5 and scaleY 2.0.
        return "" + scaleX + "x" + scaleY;
    }
}
