/*
 * Fills the mode icon, the instruction text and the distance-and-duration text of a
 * TransitStepProgressAdapter.WalkViewHolder from its item view, and clears them on unbind.
 * ButterKnife.bind, called in the holder constructor, finds this class by name and runs it.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class TransitStepProgressAdapter$WalkViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws IllegalStateException.
     */
    private TransitStepProgressAdapter.WalkViewHolder target;

    @UiThread
    public TransitStepProgressAdapter$WalkViewHolder_ViewBinding(TransitStepProgressAdapter.WalkViewHolder target, View source) {
        this.target = target;
        // Required lookups fail with an exception naming the field when the id is missing or the
        // view has another type.
        target.mIcon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'mIcon'"), R.id.icon, "field 'mIcon'", ImageView.class);
        target.mRunWay = Utils.castView(Utils.findRequiredView(source, R.id.run_way, "field 'mRunWay'"), R.id.run_way, "field 'mRunWay'", TextView.class);
        target.mDistanceAndDuration = Utils.castView(Utils.findRequiredView(source, R.id.distance_and_duration, "field 'mDistanceAndDuration'"), R.id.distance_and_duration, "field 'mDistanceAndDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        TransitStepProgressAdapter.WalkViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIcon = null;
        target.mRunWay = null;
        target.mDistanceAndDuration = null;
    }
}
