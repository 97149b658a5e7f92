package com;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Short name of butterknife's {@link DebouncingOnClickListener}; a is its doClick.
 */
public abstract class j0 extends DebouncingOnClickListener {

    @Override
    public void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
