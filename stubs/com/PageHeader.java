// Stand-in for a media player library internal, only the members the decompiled islands call.
package com;

import java.io.IOException;

public class PageHeader {
    public int flags;
    public int headerSize;
    public int segmentCount;
    public final int[] segmentSizes = new int[255];

    public boolean readHeader(ko input, boolean quiet) throws IOException, InterruptedException {
        return false;
    }
}
