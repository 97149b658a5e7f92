package com;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The views under a shimmer, keyed by view, and the original look saved for each of them.
 */
public class ViewStateStore {
    public Map<View, ViewAnimationItem> items;
    public Map<ViewAnimationItem, SavedViewState> savedStates = new HashMap<>();

    /**
     * The saved state of the item, created empty on first use.
     */
    public SavedViewState getSavedState(ViewAnimationItem item) {
        SavedViewState state = savedStates.get(item);
        if (state == null) {
            state = new SavedViewState();
            savedStates.put(item, state);
        }
        return state;
    }
}
