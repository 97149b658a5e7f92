// Stand-in for the Google Maps SDK class SupportMapFragment: an empty view holding a map that keeps
// state and draws nothing; getMapAsync hands that map to the callback once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.GoogleMapDelegate;
import com.MapInstance;
import com.MapReadyCallback;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMapDelegate mapDelegate = new GoogleMapDelegate();
    private final MapInstance map = new MapInstance(mapDelegate);
    private final List<MapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean viewReady;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapDelegate.view = view;
        viewReady = true;
        List<MapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (MapReadyCallback callback : callbacks) {
            post(callback);
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        mapDelegate.view = null;
        super.onDestroyView();
    }

    /**
     * Runs callback.onMapReady on the main thread: right after the current message when the view
     * already exists, otherwise once it has been created.
     */
    public void getMapAsync(MapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        if (viewReady) {
            post(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    /** The same as getMapAsync, under the short name some callers use. */
    public void e(MapReadyCallback callback) {
        getMapAsync(callback);
    }

    private void post(final MapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (viewReady) {
                    callback.onMapReady(map);
                } else {
                    pendingCallbacks.add(callback);
                }
            }
        });
    }
}
