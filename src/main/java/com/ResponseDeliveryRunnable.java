package com;

/**
 * Delivers a response body to the request's callback; posted to the request's handler.
 */
public class ResponseDeliveryRunnable implements Runnable {
    public final OverpassRequest request;
    public final String body;

    public ResponseDeliveryRunnable(OverpassRequest request, String body) {
        this.request = request;
        this.body = body;
    }

    @Override
    public void run() {
        if (request.callback != null) {
            request.callback.onSuccess(body);
        }
    }
}
