package com;

import android.content.Context;

/**
 * Automatic ad preloading ("auto" preload mode): keeps the default ad unit set loaded.
 */
public class FeatureFlags {
    public static FeatureFlags instance;

    public static synchronized void init() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
    }

    /**
     * Loads the default set unless it is loaded already; force resets it and loads again.
     */
    public void load(Context context, boolean force) {
        AdConfig2 config = AdConfig.DEFAULT;
        if (config == null) {
            return;
        }
        if (force) {
            config.setState(-1);
        }
        AdManager2.getInstance().load(context, config, null);
    }
}
