package com;

/**
 * Holds one MapInstance.ConfigEntry, fixed when the holder is built.
 */
public final class ConfigHolder extends BaseConfig {
  public final MapInstance.ConfigEntry entry;

  public ConfigHolder(MapInstance.ConfigEntry entry) {
    super();
    this.entry = entry;
  }
}
