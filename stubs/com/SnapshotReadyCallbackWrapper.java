// Stand-in for the Google Maps SDK wrapper that passes a map snapshot to the caller's callback.
package com;

import android.graphics.Bitmap;

public final class SnapshotReadyCallbackWrapper implements SnapshotReadyCallback {
    private final MapController.FeatureDescriptor callback;

    public SnapshotReadyCallbackWrapper(MapController.FeatureDescriptor callback) {
        this.callback = callback;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        callback.onBitmapReady(bitmap);
    }
}
