// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public final class IndexCacheKey {
    public final SubFileInfo subFile;
    public final long block;

    public IndexCacheKey(SubFileInfo subFile, long block) {
        this.subFile = subFile;
        this.block = block;
    }
}
