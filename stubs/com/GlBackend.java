// Stand-in for VTM's static GL entry point (GLAdapter.gl): a GL that draws nothing.
package com;

public class GlBackend {
    public static GlApi gl = new GlApi();

    public static boolean forceBufferData;
}
