package com;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * How ads are preloaded: the preload mode ("auto", "lot" or none), the screens left out, the
 * experiment group and the main-thread handler the splash load is posted on.
 */
public class PreloadConfig {
    public static PreloadConfig instance;

    public static final String PRELOAD_MODE_KEY = "preload_ad_cfg";

    public final Set<Class> excludedPages = new HashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ExperimentGroup group = ExperimentGroup.CONTROL;
    /**
     * Preference key of the stored experiment configuration.
     */
    public String key = "ab_test_config";
    /**
     * The two ad types that must be registered before preloading counts as set up.
     */
    public Class firstKey;
    public Class secondKey;
    /**
     * The ad types ActivityRegistrationTask registers.
     */
    public final List<Registration> registrations = new ArrayList<>();

    public static synchronized PreloadConfig getInstance() {
        if (instance == null) {
            instance = new PreloadConfig();
        }
        return instance;
    }

    /**
     * The stored preload mode, "auto" when none is stored.
     */
    public String getPreloadMode(Context context) {
        return PermissionUtils.getString(context, PRELOAD_MODE_KEY, "auto");
    }
}
