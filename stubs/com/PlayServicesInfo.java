// Stand-in for the Play services internal GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE, only the members the decompiled islands call.
package com;

public final class PlayServicesInfo {
    public static final int VERSION_CODE = 12451000;

    private PlayServicesInfo() {
    }
}
