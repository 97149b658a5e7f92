// Stand-in for the Play services internal client builder of the location API, only the members the decompiled islands call.
package com;

import com.google.android.gms.internal.location.zzaz;

public final class LocationClientBuilder extends ServiceApi.ClientBuilder<zzaz, ServiceApi.Options.NoOptions> {
}
