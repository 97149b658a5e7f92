// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public final class NumberUtil {
    /** Product of the value and the factor (the last two arguments). */
    public static double multiply(double a, double b, double c, double d, double value, double factor) {
        return value * factor;
    }
}
