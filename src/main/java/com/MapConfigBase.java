package com;

import org.osmdroid.config.IConfigurationProvider;

/**
 * osmdroid's configuration interface under the name the base map screen uses.
 */
public interface MapConfigBase extends IConfigurationProvider {
}
