/*
 * Click handler for the history map's switch button: it flips the button's selected state, then
 * passes that new state to switchRecordService and also saves it under the "service_start" flag.
 */
package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.HistoryMapActivity;

public class HistoryMapSwitchListener implements View.OnClickListener {
    public final HistoryMapActivity activity;

    public HistoryMapSwitchListener(HistoryMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Toggle first, so both calls below read the new state rather than the old one.
        this.activity.mSwitchButton.setSelected(!this.activity.mSwitchButton.isSelected());
        CoordinateConverter.switchRecordService(this.activity.mSwitchButton.isSelected(), this.activity.mContext);
        HistoryMapActivity activity2 = this.activity;
        AdConfig.putFlag(activity2.mContext, "service_start", activity2.mSwitchButton.isSelected());
    }
}
