// Stand-in for the Play services internal ILocationListener binder interface, only the members the decompiled islands call.
package com;

import android.location.Location;
import android.os.IInterface;

public interface LocationListenerInterface extends IInterface {
    void onLocationChanged(Location location);
}
