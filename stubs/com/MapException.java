// Stand-in for the Google Maps SDK class RuntimeRemoteException: a RemoteException rethrown unchecked.
package com;

import android.os.RemoteException;

public class MapException extends RuntimeException {
    public MapException(RemoteException cause) {
        super(cause);
    }
}
