/*
 * Handles a single map tap by replacing the previous tap marker with one at the tapped point. When
 * a listener is set, it also pushes that point to the address screen. The overlay, its item list
 * and the selected point stay in fields, so the next tap can remove the old overlay first. The raw
 * coordinates show at once while an address lookup runs in the background.
 */
package com;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;

public class MarkerTapOverlay extends Overlay {

    public interface TapListener {
    }

    public OverlayItem marker;
    public GeoPoint selectedPoint;
    public ItemizedIconOverlay<OverlayItem> overlay;

    @Nullable
    public TapListener listener;

    public ArrayList<OverlayItem> markers = new ArrayList<>();


    @Override public boolean onSingleTapConfirmed(MotionEvent motionEvent, MapView mapView) {
        // Removing the previous overlay first keeps at most one tap marker from this overlay on
        // the map.
        if ( overlay != null ) {
            mapView.getOverlays().remove(overlay);
        }

        final Context context = mapView.getContext();

        // The tap's screen pixel position is converted to a geographic point through the map's
        // current projection.
        selectedPoint = (GeoPoint) mapView.getProjection().fromPixels((int) motionEvent.getX(), (int) motionEvent.getY());

        marker = new OverlayItem("test", "MARKERITEM", selectedPoint);



        marker.setMarker(ResourcesCompat.getDrawable(context.getResources(), R.drawable.btn_search_map_place_type_result_target_marker,null));

        // The same list instance is reused, so it is cleared to hold only the new marker.
        markers.clear();
        markers.add(marker);

        overlay = new ItemizedIconOverlay<>(markers, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
            @Override
            public boolean onItemSingleTapUp(int index, OverlayItem item) {
                // Returning false leaves item taps unconsumed.
                return false;
            }

            @Override
            public boolean onItemLongPress(int index, OverlayItem item) {
                return false;
            }
        }, context);

        mapView.getOverlays().add(overlay);

        TapListener listener = this.listener;
        if (listener != null) {
            // Show the tapped point on the address screen and look up its address
            GeoPoint point = selectedPoint;
            // The listener must be a MapTapHandler; any other TapListener type throws
            // ClassCastException here.
            OSMFindAddressActivity activity = ((MapTapHandler) listener).activity;
            // A fresh result object replaces any earlier one before the coordinates are set on it.
            activity.addressResult = new AddressResultBean();
            double lat = point.getLatitude();
            double lon = point.getLongitude();
            AddressLookupSource source = new AddressLookupSource(activity, lat, lon);
            // The lookup runs on the background scheduler, and its result is delivered on the main
            // thread to the consumer for this activity.
            new ObservableTask<>(source).subscribeOn(WorkSchedulers.background).observeOn(MainThreadSchedulers.get())
                    .subscribe(new ConsumerObserver<>(new AddressLookupConsumer(activity)));
            activity.addressResult.setLat(lat);
            activity.addressResult.setLon(lon);
            // Takes the destination marker shown before off the activity's map.
            if (activity.destinationMarker != null) {
                activity.mapView.getOverlays().remove(activity.destinationMarker);
            }
            String address = activity.addressText = TextHelper.builder("(").append(activity.addressResult.getLat()).append(" , ")
                    .append(activity.addressResult.getLon()).append(")").toString();
            activity.mTvAddress.setText(address);
            activity.navigationMode = 3;
            activity.mBtnGoHint.setText(R.string.go_to_the_address);
            if (activity.mAutoGo) {
                activity.goToAddress();
            }
        }

        // Returning false reports the tap as unhandled, so other overlays can still receive it.
        return false;
    }


}
