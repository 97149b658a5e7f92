// Stand-in for the Google Maps SDK internal IOnCameraMoveListener, only the members the decompiled islands call.
package com;

import android.os.IInterface;

public interface CameraMoveListenerInterface extends IInterface {
}
