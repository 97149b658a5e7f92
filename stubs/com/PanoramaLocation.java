// Stand-in for the Google Maps SDK class StreetViewPanoramaLocation: where a panorama stands.
package com;

import com.google.android.gms.maps.model.LatLng;

public class PanoramaLocation {
    public final LatLng position;

    public PanoramaLocation(LatLng position) {
        this.position = position;
    }

    /** Creator the panorama delegate proxy reads replies with; the position comes as a LatLng. */
    public static final android.os.Parcelable.Creator<PanoramaLocation> CREATOR = new android.os.Parcelable.Creator<PanoramaLocation>() {
        @Override
        public PanoramaLocation createFromParcel(android.os.Parcel parcel) {
            return new PanoramaLocation(LatLng.CREATOR.createFromParcel(parcel));
        }

        @Override
        public PanoramaLocation[] newArray(int size) {
            return new PanoramaLocation[size];
        }
    };
}
