package com;

/**
 * When the splash screen's ad load started (System.currentTimeMillis), 0 before that.
 */
public class StartupState {
    public static long timestamp = 0;
}
