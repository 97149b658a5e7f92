package com;

/**
 * Starts a StringBuilder with the given text.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
