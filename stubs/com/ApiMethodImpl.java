// Stand-in for the Play services internal BaseImplementation.ApiMethodImpl (a pending API call), only the members the decompiled islands call.
package com;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class ApiMethodImpl<R, A> extends BasePendingResult<R> {
    public ApiMethodImpl(Api<?> api, GoogleApiClient client) {
    }

    public ApiMethodImpl() {
    }

    public void run(A client) throws DeadObjectException {
    }

    /** Ends the call with the failure status and no result. */
    public final void setFailedResult(Status status) {
        setResult(status, null);
    }
}
