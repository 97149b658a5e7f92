package com;

/**
 * A storage location the app can keep files on: its path, whether it is the internal app storage,
 * whether it is mounted read-only, and a number (vold mounts 1..n, -1 for all others). Two entries
 * with the same path are the same location.
 */
public class StorageEntry {
    public final String path;
    public final boolean internal;
    public final boolean readOnly;
    public final int number;

    public StorageEntry(String path, boolean internal, boolean readOnly, int number) {
        this.path = path;
        this.internal = internal;
        this.readOnly = readOnly;
        this.number = number;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageEntry && path.equals(((StorageEntry) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
