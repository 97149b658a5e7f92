package com;

/**
 * Holds one ConfigEntry, fixed when the holder is built.
 */
public final class ConfigHolder extends BaseConfig {
  public final ConfigEntry entry;

  public ConfigHolder(ConfigEntry entry) {
    super();
    this.entry = entry;
  }
}
