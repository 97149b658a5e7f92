/*
 * Rebuilds GoogleMapOptions from a Parcel written in a field-tagged object format. ParcelUtils
 * reads the object header to learn where the object ends, then each field header is read and
 * dispatched on its id to fill one local. Fields absent from the parcel keep their starting
 * values: -1 for the byte flags, 0 for the map type and null for the camera, zoom bounds and
 * LatLngBounds. After the loop the read position is checked against the end, and all seventeen
 * values go to the GoogleMapOptions constructor.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // end is the parcel position where this object stops; the loop reads one field per pass
        // until dataPosition reaches it.
        final int end = ParcelUtils.readObjectHeader(parcel);
        CameraPosition camera = null;
        Float minZoom = null;
        Float maxZoom = null;
        LatLngBounds bounds = null;
        byte zOrderOnTop = -1;
        byte useViewLifecycle = -1;
        int mapType = 0;
        byte zoomControls = -1;
        byte compass = -1;
        byte scrollGestures = -1;
        byte zoomGestures = -1;
        byte tiltGestures = -1;
        byte rotateGestures = -1;
        byte liteMode = -1;
        byte mapToolbar = -1;
        byte ambient = -1;
        byte scrollGesturesDuringRotateOrZoom = -1;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which serve as the field id
            // here; the full header is still passed to each reader.
            switch ((char)header) {
                case 19: {
                    scrollGesturesDuringRotateOrZoom = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 18: {
                    bounds = ParcelUtils.readParcelableField(parcel, header, LatLngBounds.CREATOR);
                    continue;
                }
                case 17: {
                    maxZoom = ParcelUtils.readFloatObjectField(parcel, header);
                    continue;
                }
                case 16: {
                    minZoom = ParcelUtils.readFloatObjectField(parcel, header);
                    continue;
                }
                case 15: {
                    ambient = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 14: {
                    mapToolbar = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 12: {
                    liteMode = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 11: {
                    rotateGestures = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 10: {
                    tiltGestures = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 9: {
                    zoomGestures = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 8: {
                    scrollGestures = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 7: {
                    compass = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 6: {
                    zoomControls = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 5: {
                    camera = ParcelUtils.readParcelableField(parcel, header, CameraPosition.CREATOR);
                    continue;
                }
                case 4: {
                    mapType = ParcelUtils.readIntField(parcel, header);
                    continue;
                }
                case 3: {
                    useViewLifecycle = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                case 2: {
                    zOrderOnTop = ParcelUtils.readByteField(parcel, header);
                    continue;
                }
                // Unknown ids, including 1 and 13 which have no case here, are skipped by way of
                // their header so the next field is read from the right position.
                default: {
                    ParcelUtils.skipField(parcel, header);
                    continue;
                }
            }
        }
        // Checks the read position against end once every field has been consumed.
        ParcelUtils.checkNoOverread(parcel, end);
        return new GoogleMapOptions(zOrderOnTop, useViewLifecycle, mapType, camera, zoomControls, compass, scrollGestures, zoomGestures, tiltGestures, rotateGestures, liteMode, mapToolbar, ambient, minZoom, maxZoom, bounds, scrollGesturesDuringRotateOrZoom);
    }
    
    @Override
    public final Object[] newArray(final int size) {
        // Typed as GoogleMapOptions so arrays made through this creator hold that type.
        return new GoogleMapOptions[size];
    }
}
