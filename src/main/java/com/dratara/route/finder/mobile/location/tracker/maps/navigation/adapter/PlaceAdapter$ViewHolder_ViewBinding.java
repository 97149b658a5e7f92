/*
 * Fills the three view fields of a PlaceAdapter.ViewHolder from its item view and clears them
 * again later. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's binary name plus "_ViewBinding" and runs the constructor. unbind may be called once
 * afterwards.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class PlaceAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
     */
    private PlaceAdapter.ViewHolder target;

    @UiThread
    public PlaceAdapter$ViewHolder_ViewBinding(PlaceAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if source lacks the id or the view
        // there has a different type.
        target.mIvSharePlaceIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_share_place_icon, "field 'mIvSharePlaceIcon'"), R.id.iv_share_place_icon, "field 'mIvSharePlaceIcon'", ImageView.class);
        target.mTvSharePlaceListName = Utils.castView(Utils.findRequiredView(source, R.id.tv_share_place_list_name, "field 'mTvSharePlaceListName'"), R.id.tv_share_place_list_name, "field 'mTvSharePlaceListName'", TextView.class);
        target.mTvSharePlaceListAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_share_place_list_address, "field 'mTvSharePlaceListAddress'"), R.id.tv_share_place_list_address, "field 'mTvSharePlaceListAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        PlaceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvSharePlaceIcon = null;
        target.mTvSharePlaceListName = null;
        target.mTvSharePlaceListAddress = null;
    }
}
