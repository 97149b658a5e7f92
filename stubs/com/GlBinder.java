// Stand-in for the VTM class GLState: remembers the GL state the renderers ask for.
package com;

/**
 * Only records each requested state in static fields, whereas VTM's GLState also issues the
 * matching GL enable, disable or bind call when a value changes.
 */
public class GlBinder {
    public static boolean blend;
    public static boolean depthTest;
    public static boolean stencilTest;
    public static int vertexArray0 = -1;
    public static int vertexArray1 = -1;

    public static void setBlend(boolean enable) {
        blend = enable;
    }

    public static void setTest(boolean depth, boolean stencil) {
        depthTest = depth;
        stencilTest = stencil;
    }

    public static void enableVertexArrays(int location0, int location1) {
        vertexArray0 = location0;
        vertexArray1 = location1;
    }

    public static int boundTarget;
    public static int boundBuffer;

    public static void bind(int target, int buffer) {
        boundTarget = target;
        boundBuffer = buffer;
    }

    public static void blend(boolean enable) {
        setBlend(enable);
    }

    public static void test(boolean depth, boolean stencil) {
        setTest(depth, stencil);
    }
}
