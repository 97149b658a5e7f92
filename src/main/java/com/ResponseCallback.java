/*
 * OkHttp callback for an Overpass request. Failures and unsuccessful responses go to postError. A
 * successful body is read in full and posted to the request's handler as a
 * ResponseDeliveryRunnable.
 */
package com;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResponseCallback implements Callback {
    public final OverpassRequest listener;

    public ResponseCallback(OverpassRequest l) {
        listener = l;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String error = e.toString();
        // Cancelled calls and failures whose text contains "closed" are dropped without calling
        // postError.
        if (!call.isCanceled() && !error.contains("closed")) {
            listener.postError(e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            OverpassRequest request = listener;
            // string() reads the whole body on OkHttp's callback thread and closes it, before the
            // result goes to the handler.
            String body = response.body().string();
            // With no callback set, the body is still read but nothing is posted.
            if (request.callback != null) {
                request.handler.post(new ResponseDeliveryRunnable(request, body));
            }
        } else {
            // The error text is the status code and message joined by a comma, such as "404,Not
            // Found".
            listener.postError(response.code() + "," + response.message());
            response.close();
        }
    }
}
