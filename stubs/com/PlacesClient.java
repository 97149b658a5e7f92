// Stand-in for the Play services class GoogleApiClient: connect() always succeeds (on the main
// thread, like the real callbacks) and no service is reached; autocomplete gives no predictions.
package com;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.places.AutocompletePrediction;

import java.util.ArrayList;
import java.util.List;

public class PlacesClient {
    public final Context context;
    public final List<String> apis;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connected;

    PlacesClient(Builder builder) {
        this.context = builder.context;
        this.apis = new ArrayList<>(builder.apis);
        this.connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
        this.failedListeners = new ArrayList<>(builder.failedListeners);
    }

    public void connect() {
        if (connected) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                for (ConnectionCallbacks callbacks : connectionCallbacks) {
                    callbacks.onConnected(null);
                }
            }
        });
    }

    /**
     * Runs an autocomplete request. Google's Places service can't be reached from here, so the call
     * succeeds with no predictions.
     */
    public BasePendingResult<List<AutocompletePrediction>> enqueue(AutocompleteRequest request) {
        BasePendingResult<List<AutocompletePrediction>> pending = new BasePendingResult<>();
        pending.setResult(new Status(Status.SUCCESS, "SUCCESS"), new ArrayList<AutocompletePrediction>());
        return pending;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** The same listener under the name ClientFactory uses. */
    public interface ConnectionFailedListener extends OnConnectionFailedListener {
    }

    public static final class Builder {
        private final Context context;
        private final List<String> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(String api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public PlacesClient build() {
            return new PlacesClient(this);
        }
    }
}
