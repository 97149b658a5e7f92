package com;

/**
 * Experiment group of this install.
 */
public enum ExperimentGroup {
    CONTROL,
    AB_TEST
}
