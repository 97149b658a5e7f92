package com;

/**
 * Analytics under the name some screens use.
 */
public class AnalyticsLogger extends Analytics {
}
