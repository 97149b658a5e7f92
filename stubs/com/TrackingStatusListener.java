// Stand-in for the Play services internal status listener of a tracked call, only the members the decompiled islands call.
package com;

import com.google.android.gms.common.api.Status;

/** Forgets the tracked call once its status arrives. */
public final class TrackingStatusListener implements PlaceSearcher.StatusListener {
    public final ResultTracker tracker;
    public final Object call;

    public TrackingStatusListener(ResultTracker tracker, Object call) {
        this.tracker = tracker;
        this.call = call;
    }

    @Override
    public void onResult(Status status) {
        tracker.results.remove(call);
    }
}
