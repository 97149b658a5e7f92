// Stand-in for the Play services class BasePendingResult: a call's status and result, handed to the
// listeners on the main thread once the call is done (at once for listeners added later).
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.PlaceSearcher;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class BasePendingResult<R> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<PlaceSearcher.StatusListener> statusListeners = new ArrayList<>();
    private ResultCallback<? super R> resultCallback;
    private boolean done;
    private Status status;
    private R result;

    /** Completes the call; the listeners run on the main thread. */
    public void setResult(final Status status, final R result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BasePendingResult.this.status = status;
                BasePendingResult.this.result = result;
                done = true;
                for (PlaceSearcher.StatusListener listener : statusListeners) {
                    listener.onResult(status);
                }
                if (resultCallback != null) {
                    resultCallback.onResult(result);
                }
            }
        });
    }

    public void addStatusListener(PlaceSearcher.StatusListener listener) {
        if (done) {
            listener.onResult(status);
        } else {
            statusListeners.add(listener);
        }
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        if (done) {
            callback.onResult(result);
        } else {
            resultCallback = callback;
        }
    }
}
