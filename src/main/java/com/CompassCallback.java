package com;

/**
 * Screen that shows the heading worked out by CompassSensorListener; the listener writes the
 * direction text into it.
 */
public interface CompassCallback {
}
