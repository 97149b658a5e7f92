// Stand-in for the colour uniform helpers of the VTM class GLUtils: nothing is drawn, so no
// uniform is set.
package com;

public class GlColorHelper {
    public static void setColor(int location, int color, float alpha) {
    }

    public static void setBlendedColor(int location, int color1, int color2, float mix) {
    }
}
