// Stand-in for the Play services internal remote-exception to status conversion, only the members the decompiled islands call.
package com;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ExceptionConverter {
    private ExceptionConverter() {
    }

    /** A failed remote call becomes an internal-error status (code 8). */
    public static Status convert(RemoteException e) {
        return new Status(8, e.getLocalizedMessage());
    }
}
