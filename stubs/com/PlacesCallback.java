// Stand-in for the Play services internal places result callback binder, only the members the decompiled islands call.
package com;

import android.os.IInterface;

public interface PlacesCallback extends IInterface {
}
