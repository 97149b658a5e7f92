package com;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * butterknife's {@link DebouncingOnClickListener} under the name the bindings use. Bindings either
 * override doClick directly or override onDebouncedClick, which doClick hands the click to.
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {

    @Override
    public void doClick(View v) {
        onDebouncedClick(v);
    }

    public void onDebouncedClick(View v) {
    }
}
