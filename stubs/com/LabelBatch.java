// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

import android.graphics.Bitmap;

public class LabelBatch extends TextureEntry {
    public Bitmap bitmap;
    public int indices;
}
