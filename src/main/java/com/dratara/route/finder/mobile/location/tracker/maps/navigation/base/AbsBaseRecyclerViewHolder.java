package com.dratara.route.finder.mobile.location.tracker.maps.navigation.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AbsBaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only subclasses can construct it, and the superclass receives a null item view.
     */
    protected AbsBaseRecyclerViewHolder() {
        super((View) null);
    }

}
