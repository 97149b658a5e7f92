// Stand-in for the Google Maps SDK wrapper that carries a map's camera changes to a
// GoogleMap.OnCameraChangeListener.
package com;

import com.google.android.gms.maps.model.CameraPosition;

public class ChangeListenerWrapper {
    public final MapInstance.CameraChangeListener listener;

    public ChangeListenerWrapper(MapInstance.CameraChangeListener listener) {
        this.listener = listener;
    }

    public void onChange(CameraPosition position) {
        listener.onCameraChange(position);
    }
}
