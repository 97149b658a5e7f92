// Stand-in for the Play services status listener of a pending call (PendingResult.StatusListener).
package com;

import com.google.android.gms.common.api.Status;

public final class PlaceSearcher {
    private PlaceSearcher() {
    }

    public interface StatusListener {
        void onResult(Status status);
    }
}
