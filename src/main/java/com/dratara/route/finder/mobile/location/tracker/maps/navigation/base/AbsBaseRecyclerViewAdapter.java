/*
 * Generic RecyclerView adapter base, typed by item D and holder V, whose item ids are simply
 * positions.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.base;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsBaseRecyclerViewAdapter<D, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {


    @Override
    public int getItemCount() {
        throw null;
    }


    @Override
    public long getItemId(int position) {
        // An item's id changes whenever items before it are inserted or removed.
        return (long) position;


    }

}
