package com;

/**
 * Settings object of an SDK; AppUtil only keeps a reference to one (sdkConfig).
 */
public class ConfigStore {
}
