/*
 * Generic adapter base that keeps its rows in a list, reports that list's size as the item count
 * and uses each row's position as its ID; subclasses supply view types and binding, and can call
 * createHolder to inflate a layout into the shared holder type.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBaseRecyclerViewAdapter<D, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    public List<D> datas = new ArrayList<D>();

    public int dataCount;

    public AbsBaseRecyclerViewAdapter(Context context) {

    }

    public AbsBaseRecyclerViewHolder createHolder(@NonNull ViewGroup parent, @LayoutRes int id) {
        return new AbsBaseRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(id, parent, false));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<D> datas) {
        // Keeps the caller's list rather than a copy and redraws every row; a null list throws at
        // size().
        this.datas = datas;
        dataCount = datas.size();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
