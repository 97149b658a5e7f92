// VTM's GLState under a second name: the same state as GlBinder, plus the bound index buffer.
package com;

public class GlStateHelper extends GlBinder {
    public static int elementBuffer;

    public static void enableAttribArrays(int location0, int location1) {
        enableVertexArrays(location0, location1);
    }

    public static void bindElementBuffer(int buffer) {
        elementBuffer = buffer;
    }
}
