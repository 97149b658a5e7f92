/*
 * Declares the activity recognition entry point: a client key, a builder that produces zzaz
 * clients and an Api named "ActivityRecognition.API" that binds them. ResultImpl ties each call to
 * that Api through a GoogleApiClient.
 */
package com;

import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zze;

public class ActivityRecognitionApi {
    public static final Api.ClientKey<zzaz> clientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<zzaz, Api.ApiOptions.NoOptions> clientBuilder = new ActivityRecognitionClientBuilder();
    public static final Api<Api.ApiOptions.NoOptions> api = new Api<>("ActivityRecognition.API", clientBuilder, clientKey);

    public static abstract class ResultImpl<R extends Result> extends ApiMethodImpl<R, com.google.android.gms.internal.location.zzaz> {

        public ResultImpl(GoogleApiClient googleApiClient) {
            super(api, googleApiClient);
        }
    }

    static {
        // Runs once when the class is first initialized, and the instance is not kept.
        new zze();
    }
}
