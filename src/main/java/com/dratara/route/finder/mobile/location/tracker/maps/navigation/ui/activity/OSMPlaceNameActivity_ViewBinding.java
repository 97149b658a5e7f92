/*
 * Binds an OSMPlaceNameActivity to its layout. The constructor resolves each required id under
 * source and casts it into the matching activity field. It also gives four clickable views a
 * debouncing listener that calls the activity's onViewClicked. Those four views are remembered so
 * that unbind can remove their listeners; the activity itself is not kept.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class OSMPlaceNameActivity_ViewBinding implements Unbinder {

    /**
     * Throws IllegalStateException on the first id that is missing or has the wrong class, naming
     * the field in the message; views bound before it keep their listeners.
     */
    @UiThread
    public OSMPlaceNameActivity_ViewBinding(final OSMPlaceNameActivity target, View source) {
        View view;
        // mLayout and mTvPickPlace, like mCue, mName and mAddress below, are only assigned to the
        // activity and get no listener.
        target.mLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'mLayout'"), R.id.layout, "field 'mLayout'", RelativeLayout.class);
        target.mTvPickPlace = Utils.castView(Utils.findRequiredView(source, R.id.rl_pick_place, "field 'mTvPickPlace'"), R.id.rl_pick_place, "field 'mTvPickPlace'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_route_locate, "field 'mLocate' and method 'onViewClicked'");

        target.mLocate = Utils.castView(view, R.id.iv_route_locate, "field 'mLocate'", ImageView.class);
        this.locateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The copy image fills the field mShare, and its clicks reach onViewClicked under
        // R.id.iv_copy.
        view = Utils.findRequiredView(source, R.id.iv_copy, "field 'mShare' and method 'onViewClicked'");

        target.mShare = Utils.castView(view, R.id.iv_copy, "field 'mShare'", ImageView.class);
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The go-to-address row is bound as a RelativeLayout, so the layout must declare it with
        // that class for the cast to pass.
        view = Utils.findRequiredView(source, R.id.rl_go_to_address, "field 'mGoToAddress' and method 'onViewClicked'");

        target.mGoToAddress = Utils.castView(view, R.id.rl_go_to_address, "field 'mGoToAddress'", RelativeLayout.class);
        this.goToAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCue = Utils.castView(Utils.findRequiredView(source, R.id.rl_cue, "field 'mCue'"), R.id.rl_cue, "field 'mCue'", RelativeLayout.class);
        target.mName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mName'"), R.id.tv_name, "field 'mName'", TextView.class);
        target.mAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_address, "field 'mAddress'"), R.id.tv_address, "field 'mAddress'", TextView.class);
        // The map-type button is the fourth and last view given a listener, so it is also the last
        // handle that unbind has to clear.
        view = Utils.findRequiredView(source, R.id.iv_route_map_type, "field 'mIvRouteMapType' and method 'onViewClicked'");

        target.mIvRouteMapType = Utils.castView(view, R.id.iv_route_map_type, "field 'mIvRouteMapType'", ImageView.class);
        this.mapTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Detaches the four listeners and drops the references, skipping any that are already null, so
     * a repeated call has no effect. The activity's fields are not reset here.
     */
    public void unbind() {
        if (this.locateView != null) {
            this.locateView.setOnClickListener(null);
            this.locateView = null;
        }

        if (this.shareView != null) {
            this.shareView.setOnClickListener(null);
            this.shareView = null;
        }

        if (this.goToAddressView != null) {
            this.goToAddressView.setOnClickListener(null);
            this.goToAddressView = null;
        }

        if (this.mapTypeView != null) {
            this.mapTypeView.setOnClickListener(null);
            this.mapTypeView = null;
        }
    }

    /**
     * Each is non-null from construction until unbind clears it.
     */
    public View goToAddressView;
    public View locateView;
    public View mapTypeView;
    public View shareView;
}
