// Stand-in for the Play services internal Api.Client / Api.AbstractClientBuilder, only the members the decompiled islands call.
package com;

import android.content.Context;
import android.os.Looper;

public final class ApiContract {
    private ApiContract() {
    }

    public interface ApiClient {
    }

    public interface SessionDisconnector extends ApiClient {
        void disconnect(String reason);
    }

    public abstract static class ClientBuilder {
        public abstract SessionDisconnector buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
                PlacesClient.ConnectionCallbacks connectionCallbacks, PlacesClient.ConnectionFailedListener connectionFailedListener);
    }
}
