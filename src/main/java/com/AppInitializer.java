package com;

/**
 * Makes sure the app-wide set-up has run before a screen uses it; runs once per process.
 */
public class AppInitializer {
    public static boolean initialized;

    public static synchronized void initialize() {
        if (!initialized) {
            initialized = true;
            SdkInitializer.getInstance();
        }
    }

    public static void init() {
        initialize();
    }
}
