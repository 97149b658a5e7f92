package com;

/**
 * State object the compass screen creates on start.
 */
public class CompassState {
}
