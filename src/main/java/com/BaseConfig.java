package com;

/**
 * Base of the app's configuration holders.
 */
public abstract class BaseConfig {
}
