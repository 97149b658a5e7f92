// Stand-in for the VTM class TextureItem: a chain of textures with their index ranges.
package com;

public class TextureEntry {
    public TextureEntry next;
    public int width;
    public int height;
    public int offset;
    public int indexCount;

    /** Binds the texture; nothing is drawn. */
    public void bind() {
    }
}
