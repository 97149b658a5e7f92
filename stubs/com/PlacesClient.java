// Stand-in for the Play services class GoogleApiClient: connect() always succeeds (on the main
// thread, like the real callbacks); autocomplete asks the Places Autocomplete web service at
// autocompleteUrl (the local stub server in tests) and hands its predictions to the listeners on the
// main thread.
package com;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PlacesClient {
    public final Context context;
    public final List<String> apis;
    private final List<ConnectionCallbacks> connectionCallbacks;
    /**
     * Kept but never called in this stub, while GoogleApiClient reports connection failures to
     * these listeners.
     */
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connected;

    PlacesClient(Builder builder) {
        this.context = builder.context;
        this.apis = new ArrayList<>(builder.apis);
        this.connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
        this.failedListeners = new ArrayList<>(builder.failedListeners);
    }

    /**
     * GoogleApiClient binds to Play services here; this stub only posts the callbacks. A second
     * call made before the posted task runs still sees connected as false and posts the callbacks
     * again.
     */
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

    /** Setting: the Places Autocomplete address (default Google's; tests point it at the stub server). */
    public static String autocompleteUrl = "https://maps.googleapis.com/maps/api/place/autocomplete/json";

    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Runs an autocomplete request: the text, and the bounds as a rectangle bias when given. Each
     * prediction keeps the place id, the main text and the secondary text; a failed call gives no
     * predictions with NETWORK_ERROR, an OVER_QUERY_LIMIT answer with PLACES_API_RATE_LIMIT_EXCEEDED.
     */
    public BasePendingResult<List<AutocompletePrediction>> enqueue(AutocompleteRequest request) {
        final BasePendingResult<List<AutocompletePrediction>> pending = new BasePendingResult<>();
        HttpUrl.Builder url = HttpUrl.parse(autocompleteUrl).newBuilder()
                .addQueryParameter("input", request.query)
                .addQueryParameter("key", "YOUR_API_KEY");
        if (request.bounds != null) {
            url.addQueryParameter("locationbias", "rectangle:" + request.bounds.southwest.latitude + ","
                    + request.bounds.southwest.longitude + "|" + request.bounds.northeast.latitude + ","
                    + request.bounds.northeast.longitude);
        }
        HTTP.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                pending.setResult(new Status(7, "NETWORK_ERROR"), new ArrayList<AutocompletePrediction>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (answer.has("predictions")) {
                    for (JsonElement element : answer.getAsJsonArray("predictions")) {
                        JsonObject prediction = element.getAsJsonObject();
                        JsonObject texts = prediction.getAsJsonObject("structured_formatting");
                        predictions.add(new AutocompletePrediction(prediction.get("place_id").getAsString(),
                                texts.get("main_text").getAsString(),
                                texts.has("secondary_text") ? texts.get("secondary_text").getAsString() : null));
                    }
                }
                String status = answer.has("status") ? answer.get("status").getAsString() : "";
                // Every status other than OVER_QUERY_LIMIT, including REQUEST_DENIED or
                // INVALID_REQUEST from the web service, is reported as success here.
                pending.setResult("OVER_QUERY_LIMIT".equals(status) ? new Status(9003, "PLACES_API_RATE_LIMIT_EXCEEDED")
                        : new Status(Status.SUCCESS, "SUCCESS"), predictions);
            }
        });
        return pending;
    }

    /**
     * GoogleApiClient.disconnect also gives up its connection to Play services; here only the flag
     * is cleared.
     */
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
