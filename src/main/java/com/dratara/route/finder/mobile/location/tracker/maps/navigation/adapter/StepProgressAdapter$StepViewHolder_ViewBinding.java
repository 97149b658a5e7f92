/*
 * Fills the instruction text, the distance-and-duration text and the manoeuvre icon of a
 * StepProgressAdapter.StepViewHolder from its item view, and sets them to null on unbind.
 * ButterKnife.bind, called in the holder constructor, loads this class by the holder's binary name
 * plus "_ViewBinding".
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class StepProgressAdapter$StepViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind before the fields, so a repeated unbind throws instead of touching a
     * released holder.
     */
    private StepProgressAdapter.StepViewHolder target;

    @UiThread
    public StepProgressAdapter$StepViewHolder_ViewBinding(StepProgressAdapter.StepViewHolder target, View source) {
        this.target = target;
        // Each required view must exist and have the cast type, or construction fails with the
        // field's name.
        target.mRunWay = Utils.castView(Utils.findRequiredView(source, R.id.run_way, "field 'mRunWay'"), R.id.run_way, "field 'mRunWay'", TextView.class);
        target.mDistanceAndDuration = Utils.castView(Utils.findRequiredView(source, R.id.distance_and_duration, "field 'mDistanceAndDuration'"), R.id.distance_and_duration, "field 'mDistanceAndDuration'", TextView.class);
        target.mIcon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'mIcon'"), R.id.icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        StepProgressAdapter.StepViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRunWay = null;
        target.mDistanceAndDuration = null;
        target.mIcon = null;
    }
}
