package com;

/**
 * Host of a CompassSensorListener: the screen that receives the compass readings
 * (CompassActivity).
 */
public interface CompassListener {
}
