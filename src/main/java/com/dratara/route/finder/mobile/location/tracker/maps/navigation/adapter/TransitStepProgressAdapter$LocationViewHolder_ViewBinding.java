/*
 * Binds the icon and name views of a TransitStepProgressAdapter.LocationViewHolder to its item
 * view when ButterKnife.bind asks for it from the holder constructor, and releases them on unbind.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class TransitStepProgressAdapter$LocationViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null first, so a second call throws
     * IllegalStateException.
     */
    private TransitStepProgressAdapter.LocationViewHolder target;

    @UiThread
    public TransitStepProgressAdapter$LocationViewHolder_ViewBinding(TransitStepProgressAdapter.LocationViewHolder target, View source) {
        this.target = target;
        // Lookups throw, naming the field, if the layout lacks the id or the view there is of
        // another type.
        target.mLocationIcon = Utils.castView(Utils.findRequiredView(source, R.id.location_icon, "field 'mLocationIcon'"), R.id.location_icon, "field 'mLocationIcon'", ImageView.class);
        target.mLocationName = Utils.castView(Utils.findRequiredView(source, R.id.location_name, "field 'mLocationName'"), R.id.location_name, "field 'mLocationName'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the holder's fields can still be cleared after the member is set to
        // null.
        TransitStepProgressAdapter.LocationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLocationIcon = null;
        target.mLocationName = null;
    }
}
