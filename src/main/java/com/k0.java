package com;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Short name of butterknife's {@link Utils} used by some bindings: b is findRequiredView and a is
 * castView.
 */
public final class k0 {
    private k0() {
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
