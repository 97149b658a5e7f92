/*
 * Runnable that holds the activity given at construction and, when run, calls a() on its
 * lavDiscovery field.
 */
package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.StreetViewActivity;

public final class StreetViewDiscoveryRunner implements Runnable {
    public final StreetViewActivity activity;

    public StreetViewDiscoveryRunner(StreetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.lavDiscovery.a();
    }
}
