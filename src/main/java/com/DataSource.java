package com;

/**
 * Indicates where the data for an operation came from.
 */
public enum DataSource {
    LOCAL,

    REMOTE,

    /**
     * DataFetcherRunner reports RESOURCE_DISK_CACHE for data loaded from the transformed-resource
     * cache.
     */
    DATA_DISK_CACHE,

    RESOURCE_DISK_CACHE,

    MEMORY_CACHE,
}
