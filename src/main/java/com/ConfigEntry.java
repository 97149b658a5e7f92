/*
 * Immutable record holding a string key, an optional nullable value and an enabled flag, all fixed
 * by the constructor.
 */
package com;

import androidx.annotation.Nullable;

public final class ConfigEntry {
    public final boolean enabled;
    public final String key;
    @Nullable public final String value;

    public ConfigEntry(String name, @Nullable String value, int i, boolean enabled) {
        this.key = name;
        this.value = value;
        this.enabled = enabled;
    }
}
