// Stand-in for the Google Maps SDK snapshot callback the map delegate calls.
package com;

import android.graphics.Bitmap;

public interface SnapshotReadyCallback {
    void onSnapshotReady(Bitmap bitmap);
}
