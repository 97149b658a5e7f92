package com;

/**
 * Maps an easing type number to its branch in AppUtil.easingProgress: types 0..8 (linear, sine
 * in-out, sine in, sine out, exponential out, quadratic, cubic, quartic and quintic in-out) keep
 * their number; any other number gives -1, which easingProgress treats as unknown.
 */
public class EnumOrdinals {
    public static int ordinal(int type) {
        return type >= 0 && type <= 8 ? type : -1;
    }
}
