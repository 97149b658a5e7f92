package com;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;

import java.util.ArrayList;

import org.osmdroid.views.MapView;

/**
 * Marks a tapped point on the map. When a listener is set, it also shows the point's coordinates
 * on the address screen and starts an address lookup.
 */
public class MarkerTapOverlay extends MapOverlay {

    public interface TapListener {
    }

    public MarkerItem marker;
    public GeoPoint2 selectedPoint;
    public MarkerItemsOverlay overlay;

    @Nullable
    public TapListener listener;

    public ArrayList<MarkerItem> markers = new ArrayList<>();


    @Override public boolean onSingleTap(MotionEvent motionEvent, MapView mapView) {
        // Only one tap marker is shown at a time, so the previous marker overlay is removed before
        // a new one is added.
        if ( overlay != null ) {
            mapView.getOverlays().remove(overlay);
        }

        final Context context = mapView.getContext();

        selectedPoint = (GeoPoint2) mapView.getProjection_2().fromPixels((int) motionEvent.getX(), (int) motionEvent.getY());

        marker = new MarkerItem("test", "MARKERITEM", selectedPoint);



        marker.markerDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.btn_search_map_place_type_result_target_marker,null);

        // The list is reused, so clearing it keeps exactly one marker in the new overlay.
        markers.clear();
        markers.add(marker);

        overlay = new MarkerItemsOverlay<>(markers, new ItemsOverlay.ItemGestureListener<MarkerItem>() {

        }, context);

        mapView.getOverlays().add(overlay);

        TapListener listener = this.listener;
        if (listener != null) {
            // Show the tapped point on the address screen and look up its address
            GeoPoint2 point = selectedPoint;
            // The listener must be an AddressTapListener; any other TapListener type throws
            // ClassCastException here.
            OSMFindAddressActivity activity = ((AddressTapListener) listener).activity;
            activity.mAddressResult = new AddressResultBean();
            double lat = point.latitude;
            double lon = point.longitude;
            AddressLookupSource source = new AddressLookupSource(activity, lat, lon);
            // The lookup runs on a background scheduler, and its result is delivered on the main
            // thread.
            new ObservableTask<>(source).subscribeOn(WorkSchedulers.background).observeOn(MainThreadSchedulers.get())
                    .subscribe(new ConsumerObserver<>(new AddressLookupConsumer(activity)));
            activity.mAddressResult.setLat(lat);
            activity.mAddressResult.setLon(lon);
            if (activity.mMarkerOverlay != null) {
                activity.mMapView.getOverlays().remove(activity.mMarkerOverlay);
            }
            // Until the lookup answers, the coordinates serve as the address text, e.g. "(51.5 ,
            // -0.12)".
            String address = activity.mAddress = TextHelper.builder("(").append(activity.mAddressResult.getLat()).append(" , ")
                    .append(activity.mAddressResult.getLon()).append(")").toString();
            activity.mTvAddress.setText(address);
            activity.mGoType = 3;
            activity.mBtnGoHint.setText(R.string.go_to_the_address);
            // goToAddress runs immediately, before any lookup result has arrived.
            if (activity.mAutoGo) {
                activity.goToAddress();
            }
        }

        // Returning false leaves the tap unconsumed, so other overlays can still handle it.
        return false;
    }


}
