// Stand-in for the VTM class SyncPool: a bounded pool setting; no objects are pooled.
package com;

public class ObjectPool {
    public final int maxFill;
    public final boolean clearItems;

    public ObjectPool(int maxFill, boolean clearItems) {
        this.maxFill = maxFill;
        this.clearItems = clearItems;
    }
}
