/*
 * Supplies an asset file as an InputStream for the AssetFetcher base class, overriding its hooks
 * that open the stream and close it again.
 */
package com;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a file from the {@link AssetManager} as an {@link InputStream}.
 */
public class AssetInputStreamFetcher extends AssetFetcher {

    public AssetInputStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    /**
     * The cast expects the object that openDataSource returned.
     */
    @Override
    public void close2(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public Object openDataSource(AssetManager assetManager, String assetPath) throws IOException {
        return assetManager.open(assetPath);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

}
