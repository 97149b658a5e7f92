// Stand-in for the Play services internal queued API call with features (zac), only the members the decompiled islands call.
package com;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallBase {
    public final int type;

    public ApiCallBase(int type) {
        this.type = type;
    }

    public abstract void onFailure(Status status);

    public abstract void onException(Exception e);

    public abstract void execute(ApiRequest<?> apiRequest) throws DeadObjectException;

    public abstract void notifyCompletion(CompletionNotifier completionNotifier, boolean z);

    public abstract boolean shouldAutoResolve(ApiRequest<?> apiRequest);

    public abstract Feature[] getRequiredFeatures(ApiRequest<?> apiRequest);
}
