// Stand-in for the Google Maps SDK UI settings delegate: keeps the switches as plain state.
package com;

import android.os.RemoteException;

public class UiSettingsDelegate {
    public boolean myLocationButtonEnabled = true;
    public boolean compassEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        myLocationButtonEnabled = enabled;
    }

    /** The map's own compass (the satellite page turns it off and rotates its own icon). */
    public void setFeatureEnabled(boolean enabled) throws RemoteException {
        compassEnabled = enabled;
    }
}
