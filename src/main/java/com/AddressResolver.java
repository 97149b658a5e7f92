package com;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Turns a position into an address text with the platform Geocoder. The lookup runs on a worker
 * thread and the answer comes back to the callback on the main thread: the first address line, or
 * onFailure when there is no geocoder, no address or the lookup fails.
 */
public class AddressResolver {

    public interface AddressCallback {
        void onSuccess(String address);

        void onFailure();
    }

    public AddressCallback callback;

    public void resolve(Context context, final double latitude, final double longitude) {
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = null;
                try {
                    if (Geocoder.isPresent()) {
                        List<Address> addresses = new Geocoder(appContext, Locale.getDefault())
                                .getFromLocation(latitude, longitude, 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            address = addresses.get(0).getAddressLine(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String result = address;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
