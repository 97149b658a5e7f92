package com;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One GET request whose answer comes back on the main thread: the body text to onSuccess, or an
 * error text to onFailure. The response is read by {@link ResponseCallback}.
 */
public class OverpassRequest {

    public interface RequestCallback {
        void onSuccess(String data);

        void onFailure(String data);
    }

    public static final OkHttpClient client = new OkHttpClient();

    public RequestCallback callback;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts the request and returns its call, which the caller may cancel.
     */
    public Call request(String url) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new ResponseCallback(this));
        return call;
    }

    /**
     * Hands an error text to the callback on the main thread; without a callback it is dropped.
     */
    public void postError(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
    }
}
