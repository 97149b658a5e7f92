/*
 * Connects an OSMMyLocationActivity to the views of its inflated layout. The constructor looks up
 * each required id under the given root and casts it into the matching field of the activity. For
 * six clickable views it also installs a debouncing listener that forwards to the activity's
 * onViewClicked. Those six views are kept in this object's public fields so that unbind can later
 * detach their listeners. The constructor must run on the UI thread after the layout exists.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

/**
 * Holds only the views that have listeners; it keeps no reference to the activity, so the
 * activity's fields are never touched again after construction.
 */
public class OSMMyLocationActivity_ViewBinding implements Unbinder {

    /**
     * Each findRequiredView call throws IllegalStateException when the id is absent under source,
     * and castView throws when the view has another class; both messages quote the field or
     * method. Either failure stops construction at that view, and views bound earlier keep their
     * listeners.
     */
    @UiThread
    public OSMMyLocationActivity_ViewBinding(final OSMMyLocationActivity target, View source) {
        // One local is reused for each clickable view, so the same handle can be cast into the
        // field, remembered for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_route_locate, "field 'mLocate' and method 'onViewClicked'");

        target.mLocate = Utils.castView(view, R.id.iv_route_locate, "field 'mLocate'", ImageView.class);
        this.locateView = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been released on the main thread, so a fast double tap reaches onViewClicked once.
        // All six listeners call the same handler, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_copy, "field 'mIvCopy' and method 'onViewClicked'");

        target.mIvCopy = Utils.castView(view, R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
        this.copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onViewClicked'");

        target.mIvSave = Utils.castView(view, R.id.iv_save, "field 'mIvSave'", ImageView.class);
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text views get no listener; they are only assigned to the activity.
        target.mTvSharePlaceListName = Utils.castView(Utils.findRequiredView(source, R.id.tv_share_place_list_name, "field 'mTvSharePlaceListName'"), R.id.tv_share_place_list_name, "field 'mTvSharePlaceListName'", TextView.class);
        target.mTvSharePlaceListAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_share_place_list_address, "field 'mTvSharePlaceListAddress'"), R.id.tv_share_place_list_address, "field 'mTvSharePlaceListAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_route_map_type, "field 'mIvRouteMapType' and method 'onViewClicked'");

        target.mIvRouteMapType = Utils.castView(view, R.id.iv_route_map_type, "field 'mIvRouteMapType'", ImageView.class);
        this.mapTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddressInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_address_info, "field 'llAddressInfo'"), R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
        target.mRlShareCurrentPlace = Utils.castView(Utils.findRequiredView(source, R.id.rl_share_current_place, "field 'mRlShareCurrentPlace'"), R.id.rl_share_current_place, "field 'mRlShareCurrentPlace'", RelativeLayout.class);
        target.mRootView = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'mRootView'"), R.id.layout, "field 'mRootView'", RelativeLayout.class);
        // The ad container must be declared in the layout as a NativeAdView, otherwise the cast
        // throws.
        target.unifiedNativeAdView = Utils.castView(Utils.findRequiredView(source, R.id.short_ad, "field 'unifiedNativeAdView'"), R.id.short_ad, "field 'unifiedNativeAdView'", NativeAdView.class);
        target.mNoPermissionHint = Utils.castView(Utils.findRequiredView(source, R.id.noPermissionHint, "field 'mNoPermissionHint'"), R.id.noPermissionHint, "field 'mNoPermissionHint'", ConstraintLayout.class);
        // The radar and permission-enable buttons are bound for clicks only. No activity field
        // receives them, so the activity sees them only as the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_radar, "method 'onViewClicked'");

        this.radarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPermissionEnable, "method 'onViewClicked'");

        this.permissionEnableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Detaches each remembered listener and drops the reference, skipping fields that are already
     * null, so a second call does nothing. The activity's view fields assigned by the constructor
     * keep their values.
     */
    public void unbind() {
        if (this.locateView != null) {
            this.locateView.setOnClickListener(null);
            this.locateView = null;
        }

        if (this.copyView != null) {
            this.copyView.setOnClickListener(null);
            this.copyView = null;
        }

        if (this.saveView != null) {
            this.saveView.setOnClickListener(null);
            this.saveView = null;
        }

        if (this.mapTypeView != null) {
            this.mapTypeView.setOnClickListener(null);
            this.mapTypeView = null;
        }

        if (this.radarView != null) {
            this.radarView.setOnClickListener(null);
            this.radarView = null;
        }

        if (this.permissionEnableView != null) {
            this.permissionEnableView.setOnClickListener(null);
            this.permissionEnableView = null;
        }
    }

    /**
     * Each is set once in the constructor and cleared only by unbind; null means that view's
     * listener is already detached.
     */
    public View copyView;
    public View locateView;
    public View mapTypeView;
    public View permissionEnableView;
    public View radarView;
    public View saveView;
}
