// Stand-in for the Play services IMarkerDelegate, only the members the decompiled islands call.
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface zzt extends IInterface {
}
