package com;

/**
 * When a timed ad action last started (System.currentTimeMillis), 0 before that.
 */
public class StatisticsLogger {
    public static long timestamp = 0;
}
