// Stand-in for the Play services internal client builder of the activity recognition API, only the members the decompiled islands call.
package com;

import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder<zzaz, Api.ApiOptions.NoOptions> {
}
