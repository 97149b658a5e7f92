// Stand-in for the Places SDK class PlaceEntity, only the members the decompiled islands call.
package com.google.android.gms.location.places.internal;

import android.net.Uri;

import com.ListItemParcel;
import com.PlaceInfoParcel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Keeps only id, position and name; the SDK class also stores the other arguments.
 */
public class PlaceEntity {
    public final String id;
    public final LatLng latLng;
    public final String name;

    public PlaceEntity(String id, List<Integer> placeTypes, String name, String address, String phoneNumber, List<String> attributions,
            LatLng latLng, float levelNumber, LatLngBounds viewport, String timeZone, Uri websiteUri, boolean isPermanentlyClosed,
            float rating, int priceLevel, PlaceInfoParcel openingHours, ListItemParcel extras, String adrAddress) {
        this.id = id;
        this.latLng = latLng;
        this.name = name;
    }
}
