// Stand-in for the Play services internal queued API call (zai), only the members the decompiled islands call.
package com;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallback {
    public final int type;

    public ApiCallback(int type) {
        this.type = type;
    }

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(Exception e);

    public abstract void runTask(ClientRequest<?> clientRequest) throws DeadObjectException;

    public abstract void trackResult(ResultTracker resultTracker, boolean z);
}
