// Stand-in for the Google Maps SDK internal binder interface MapDelegate, only the members the decompiled islands call.
package com;

import android.os.IInterface;

public interface MapDelegate extends IInterface {
}
