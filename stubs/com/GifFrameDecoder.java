// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.nio.ByteBuffer;

public class GifFrameDecoder extends StandardGifDecoder {
    public final IndicatorState header;
    public final ByteBuffer data;
    public final int sampleSize;
    public int framePointer = -1;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public GifFrameDecoder(GifBitmapProvider provider, IndicatorState header, ByteBuffer data, int sampleSize) {
        super(provider);
        this.header = header;
        this.data = data;
        this.sampleSize = sampleSize;
    }

    public void setBitmapConfig(Bitmap.Config config) {
        bitmapConfig = config;
    }

    public Bitmap nextFrame() {
        return null;
    }
}
