/*
 * Fills the eight views of a TransitStepProgressAdapter.TransitViewHolder, the ride row. They are
 * the instruction, the departure and arrival stops, the distance and duration, the stop count, the
 * headway remark, the line badge and the vehicle icon. ButterKnife.bind, called in the holder
 * constructor, finds this class by the holder's binary name plus "_ViewBinding" and runs the
 * constructor. unbind sets the same eight fields to null.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class TransitStepProgressAdapter$TransitViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null before the fields, so unbind works once and
     * a repeat throws IllegalStateException.
     */
    private TransitStepProgressAdapter.TransitViewHolder target;

    @UiThread
    public TransitStepProgressAdapter$TransitViewHolder_ViewBinding(TransitStepProgressAdapter.TransitViewHolder target, View source) {
        this.target = target;
        // Every view is required. A layout without one of these ids, or with a view of another
        // type, fails construction with an exception naming the field.
        target.mRunWay = Utils.castView(Utils.findRequiredView(source, R.id.run_way, "field 'mRunWay'"), R.id.run_way, "field 'mRunWay'", TextView.class);
        target.mStart = Utils.castView(Utils.findRequiredView(source, R.id.start, "field 'mStart'"), R.id.start, "field 'mStart'", TextView.class);
        target.mEnd = Utils.castView(Utils.findRequiredView(source, R.id.end, "field 'mEnd'"), R.id.end, "field 'mEnd'", TextView.class);
        target.mDistanceAndDuration = Utils.castView(Utils.findRequiredView(source, R.id.distance_and_duration, "field 'mDistanceAndDuration'"), R.id.distance_and_duration, "field 'mDistanceAndDuration'", TextView.class);
        target.mSummary = Utils.castView(Utils.findRequiredView(source, R.id.tv_summary, "field 'mSummary'"), R.id.tv_summary, "field 'mSummary'", TextView.class);
        target.mRemarkDetail = Utils.castView(Utils.findRequiredView(source, R.id.remark_detail, "field 'mRemarkDetail'"), R.id.remark_detail, "field 'mRemarkDetail'", TextView.class);
        target.mLines = Utils.castView(Utils.findRequiredView(source, R.id.lines, "field 'mLines'"), R.id.lines, "field 'mLines'", TextView.class);
        target.mIcon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'mIcon'"), R.id.icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        TransitStepProgressAdapter.TransitViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fields are cleared so the holder no longer refers to the row's views after
        // unbinding.
        this.target = null;
        target.mRunWay = null;
        target.mStart = null;
        target.mEnd = null;
        target.mDistanceAndDuration = null;
        target.mSummary = null;
        target.mRemarkDetail = null;
        target.mLines = null;
        target.mIcon = null;
    }
}
