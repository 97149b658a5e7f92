// Stand-in for the Google Maps SDK class BitmapDescriptor: remembers the drawable resource (or the
// bitmap) of a marker icon.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final int resourceId;
    /** The icon when it was made from a bitmap (BitmapDescriptorFactory.fromBitmap), else null. */
    public final Bitmap bitmap;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
        this.bitmap = null;
    }

    public BitmapDescriptor(Bitmap bitmap) {
        this.resourceId = 0;
        this.bitmap = bitmap;
    }
}
