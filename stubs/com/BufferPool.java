// Stand-in for the static state of the VTM class MapRenderer: coordinate scale, frame time, shared
// buffers and the background colour. Nothing is drawn.
package com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class BufferPool {
    /** Scale of vertex coordinates stored as shorts. */
    public static float coordScale = 8.0f;
    /** Time of the current frame in milliseconds; no frames are drawn, so it stays 0. */
    public static long frameTime;
    /** GL name of the shared quad index buffer; none is created. */
    public static int quadIndexBuffer;
    public static int backgroundColor;

    private BufferPool() {
    }

    public static FloatBuffer getFloatBuffer(int size) {
        return ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /** Sets the colour the map is cleared with. */
    public static void init(int color) {
        backgroundColor = color;
    }

    /** Bytes per short in vertex buffers. */
    public static final int shortSize = 2;

    public static java.nio.ShortBuffer allocateShortBuffer(int size) {
        return ByteBuffer.allocateDirect(size * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    }
}
