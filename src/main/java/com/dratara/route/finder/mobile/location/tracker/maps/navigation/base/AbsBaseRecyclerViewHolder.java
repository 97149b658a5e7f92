/*
 * Holder base that just wraps the given row view; being protected, it is built through subclasses.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AbsBaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only subclasses can construct it.
     */
    protected AbsBaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

}
