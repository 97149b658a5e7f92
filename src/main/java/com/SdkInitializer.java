package com;

/**
 * One-time set-up of the ad SDK side of the app: the preload settings and the preload manager.
 */
public class SdkInitializer {
    public static SdkInitializer instance;

    public final PreloadConfig preloadConfig;
    public final AdManager2 adManager;

    private SdkInitializer() {
        preloadConfig = PreloadConfig.getInstance();
        adManager = AdManager2.getInstance();
    }

    public static synchronized SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }
}
