package com;

import android.content.Context;

import java.io.File;

import org.osmdroid.config.DefaultConfigurationProvider;

/**
 * osmdroid's default configuration with the storage folders as plain fields: when set, they are
 * what osmdroid reads as its base path and tile cache.
 */
public class Config extends DefaultConfigurationProvider implements MapConfigBase {
    public File baseDirectory;
    public File tileCacheDirectory;

    @Override
    public File getOsmdroidBasePath() {
        return baseDirectory != null ? baseDirectory : super.getOsmdroidBasePath();
    }

    @Override
    public File getOsmdroidBasePath(Context context) {
        return baseDirectory != null ? baseDirectory : super.getOsmdroidBasePath(context);
    }

    @Override
    public File getOsmdroidTileCache() {
        return tileCacheDirectory != null ? tileCacheDirectory : super.getOsmdroidTileCache();
    }

    @Override
    public File getOsmdroidTileCache(Context context) {
        return tileCacheDirectory != null ? tileCacheDirectory : super.getOsmdroidTileCache(context);
    }

    /**
     * osmdroid's download thread count, download queue size and debug flag under the names the
     * online tile provider reads.
     */
    public short threadCount = getTileDownloadThreads();
    public short queueSize = getTileDownloadMaxQueueSize();
    public boolean debugMode = isDebugMode();
}
