// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class BufferAllocator {
    public static IntBuffer allocateInt(int count) {
        return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    }
}
