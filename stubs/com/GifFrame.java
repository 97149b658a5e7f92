// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

public class GifFrame {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlace;
    public boolean transparency;
    public int dispose;
    public int transIndex;
    public int delay;
    public int bufferFrameStart;
    public int[] localColorTable;
}
