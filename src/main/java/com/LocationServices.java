/*
 * Registers the location API under the name LocationServices.API, with its client key and builder.
 * getLocationClient fetches the connected client from an ApiClient, and calls for this API extend
 * LocationApiMethod, which binds them to the same API.
 */
package com;

import com.google.android.gms.internal.location.zzaf;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzbk;
import com.google.android.gms.internal.location.zzq;

public class LocationServices {

    public static final ServiceApi.ClientKey<zzaz> CLIENT_KEY     = new ServiceApi.ClientKey<zzaz>();
    public static final ServiceApi.ClientBuilder<zzaz, ServiceApi.Options.NoOptions> CLIENT_BUILDER = new LocationClientBuilder();

    public static final ServiceApi<ServiceApi.Options.NoOptions> API = new ServiceApi<ServiceApi.Options.NoOptions>("LocationServices.API",
            CLIENT_BUILDER, CLIENT_KEY);
    @Deprecated
    public static final zzq FUSED_LOCATION_PROVIDER_API = new zzq();

    static {
        // Both objects are built once when the class loads, and no reference to them is kept.
        new zzaf();
        new zzbk();
    }



    /**
     * Fails on a null client, then fails again if the client holds nothing under CLIENT_KEY, as
     * the message says happens when the API was not added.
     */
    public static zzaz getLocationClient(ApiClient client) {
        AppUtils.checkArgumentNullable(client != null, "GoogleApiClient parameter is required.");
        zzaz zzaz = client.getClient(CLIENT_KEY);
        AppUtils.checkStateObject(zzaz != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
        return zzaz;
    }

    public abstract static class LocationApiMethod<R extends ApiResult> extends ApiMethodCall<R, zzaz> {
        public LocationApiMethod(ApiClient client) {
            super(LocationServices.API, client);
        }

    }
}
