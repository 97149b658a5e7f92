/*
 * View holder that finds each child view by ID once and caches it in a sparse array keyed by that
 * ID, with chainable setters for image resources and text built on the cached lookup.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AbsBaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views = new SparseArray<>();

    public View rootView;

    public AbsBaseRecyclerViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /**
     * 根据ID查找View
     */
    public View findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            // A null result is stored too, but get then returns null again, so a missing ID is
            // searched for on every call.
            views.put(viewId, view);
        }
        return view;
    }

    public AbsBaseRecyclerViewHolder setImage(int viewId, int resId) {
        ImageView img = (ImageView) findView(viewId);
        img.setImageResource(resId);
        return this;
    }

    public AbsBaseRecyclerViewHolder setText2(int viewId, String text) {
        TextView tv = (TextView) findView(viewId);
        tv.setText(text);
        return this;
    }
}
