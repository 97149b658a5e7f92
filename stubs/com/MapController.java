// Stand-in for the Google Maps SDK map object (GoogleMap), base part: the delegate that keeps the
// map's state and the snapshot callback type. MapInstance is the full map built on it.
package com;

import android.graphics.Bitmap;

public class MapController {
    public final GoogleMapDelegate delegate;

    public MapController(GoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    /** Receives the bitmap of a map snapshot. */
    public interface FeatureDescriptor {
        void onBitmapReady(Bitmap bitmap);
    }
}
