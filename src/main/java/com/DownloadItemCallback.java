package com;

/**
 * An open offline map screen that shows the download and unzip state of maps.
 */
public interface DownloadItemCallback {
    void onDownloadItemUpdated(MapEntity mapEntity);
}
