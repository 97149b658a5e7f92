// Stand-in for the VTM class AreaStyle: fill colour, blend colour and extrusion height. The
// stand-in neither fades nor blends with scale.
package com;

public class AreaStyleData {
    public int color;
    public int blendColor;
    public float height;

    public float getFade(double scale) {
        return 1.0f;
    }

    public float getBlend(double scale) {
        return 0.0f;
    }
}
