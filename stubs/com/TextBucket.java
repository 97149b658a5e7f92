// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class TextBucket extends RenderBucket {
    public TextBucket(int level) {
        super((byte) 3, level);
    }
}
