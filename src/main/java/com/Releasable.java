package com;

/**
 * Told once a set-up step has finished, so whatever waited on it can go on.
 */
public interface Releasable {
    void release();
}
