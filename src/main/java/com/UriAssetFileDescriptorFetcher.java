/*
 * Opens a content Uri as a read-only AssetFileDescriptor through a ContentResolver for the
 * ContentUriFetcher base class, and closes it on request.
 */
package com;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class UriAssetFileDescriptorFetcher extends ContentUriFetcher {
    public UriAssetFileDescriptorFetcher(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    @Override
    public Object loadData(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor =
                contentResolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor can return null. That case becomes a FileNotFoundException
        // naming the Uri, so callers see one failure type.
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return assetFileDescriptor;
    }

    /**
     * data must be the object loadData returned; any other type fails the cast.
     */
    @Override
    public void close3(Object data) throws IOException {
        ((AssetFileDescriptor) data).close();
    }

    @NonNull
    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
