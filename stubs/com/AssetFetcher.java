// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import android.content.res.AssetManager;

import java.io.IOException;

public abstract class AssetFetcher {
    public final AssetManager assetManager;
    public final String assetPath;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract void close2(Object data) throws IOException;

    public abstract Object openDataSource(AssetManager assetManager, String assetPath) throws IOException;

    public abstract Class<?> getDataClass();
}
