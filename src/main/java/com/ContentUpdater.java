/*
 * Abstract base whose subclasses define a single no-argument update action.
 */
package com;

public abstract class ContentUpdater {
    public abstract void update();
}
