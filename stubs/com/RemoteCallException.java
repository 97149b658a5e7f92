// Stand-in for the Google Maps SDK class RuntimeRemoteException under the name other callers use.
package com;

import android.os.RemoteException;

public class RemoteCallException extends MapException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
