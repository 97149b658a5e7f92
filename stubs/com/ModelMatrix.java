// Stand-in for the light direction VTM's extrusion renderer passes to its shader (x, y, z).
package com;

public class ModelMatrix {
    public final float[] values = {0.2f, 0.4f, 1.0f};
}
