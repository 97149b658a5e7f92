package com;

/**
 * The online tile provider's name for {@link MapConfigHolder}: osmdroid's shared configuration.
 */
public final class ConfigHolder2 {
    private ConfigHolder2() {
    }

    public static MapConfigBase getInstance() {
        return MapConfigHolder.getInstance();
    }
}
