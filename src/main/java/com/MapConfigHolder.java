package com;

import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;

/**
 * Gives osmdroid's shared configuration ({@link Configuration#getInstance()}), installing a
 * {@link Config} first if osmdroid still has its own default provider.
 */
public final class MapConfigHolder {
    private MapConfigHolder() {
    }

    public static synchronized MapConfigBase getInstance() {
        IConfigurationProvider provider = Configuration.getInstance();
        if (!(provider instanceof MapConfigBase)) {
            provider = new Config();
            Configuration.setConfigurationProvider(provider);
        }
        return (MapConfigBase) provider;
    }

    /**
     * The lazily created shared holder of the configuration that the base map screen makes sure
     * of when it is destroyed.
     */
    public static final class ConfigHolder {
        public static ConfigHolder instance;
        public final MapConfigBase config = MapConfigHolder.getInstance();
    }
}
