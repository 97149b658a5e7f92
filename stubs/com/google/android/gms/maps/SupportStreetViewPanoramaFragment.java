// Stand-in for the Google Maps SDK class SupportStreetViewPanoramaFragment: an empty view holding
// a panorama that keeps its position and camera and draws nothing; getStreetViewPanoramaAsync
// hands that panorama to the callback once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.PanoramaReadyCallback;
import com.StreetPanorama;
import com.StreetPanoramaDelegate;

import java.util.ArrayList;
import java.util.List;

public class SupportStreetViewPanoramaFragment extends Fragment {
    private final StreetPanorama panorama = new StreetPanorama(new StreetPanoramaDelegate());
    private final List<PanoramaReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean viewReady;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        List<PanoramaReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (PanoramaReadyCallback callback : callbacks) {
            post(callback);
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    /**
     * Runs callback.onPanoramaReady on the main thread: right after the current message when the
     * view already exists, otherwise once it has been created.
     */
    public void getStreetViewPanoramaAsync(PanoramaReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        if (viewReady) {
            post(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void post(final PanoramaReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (viewReady) {
                    callback.onPanoramaReady(panorama);
                } else {
                    pendingCallbacks.add(callback);
                }
            }
        });
    }
}
