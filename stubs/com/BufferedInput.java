// Stand-in for a media player library internal, only the members the decompiled islands call.
package com;

import java.io.IOException;

public interface BufferedInput extends ko {
    boolean readBytes(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException, InterruptedException;

    void skipBytes(int length) throws IOException, InterruptedException;
}
