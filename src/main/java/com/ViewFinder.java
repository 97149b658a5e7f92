package com;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The name the generated view bindings use for butterknife's {@link Utils}; both methods hand over
 * to it unchanged.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
