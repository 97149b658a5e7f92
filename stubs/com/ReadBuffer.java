// Stand-in for a VTM map file internal, only the members the decompiled islands call.
package com;

import java.io.IOException;
import java.io.RandomAccessFile;

/** The map file reader island's name for FileReadBuffer. */
public class ReadBuffer extends FileReadBuffer {
    public ReadBuffer(RandomAccessFile inputFile) {
        super(inputFile);
    }

    public boolean hasBytes(int length) throws IOException {
        return readFromFile(length);
    }
}
