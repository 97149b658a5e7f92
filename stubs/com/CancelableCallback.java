// Stand-in for the Google Maps SDK internal binder interface CancelableCallback, only the members the decompiled islands call.
package com;

import android.os.IInterface;

public interface CancelableCallback extends IInterface {
}
