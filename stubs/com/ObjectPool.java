// Stand-in for the VTM class SyncPool: a bounded pool setting; no objects are pooled.
package com;

public class ObjectPool<T extends IntrusiveList> {
    public final int maxFill;
    public final boolean clearItems;

    public ObjectPool(int maxFill, boolean clearItems) {
        this.maxFill = maxFill;
        this.clearItems = clearItems;
    }

    public ObjectPool(int maxFill) {
        this(maxFill, true);
    }

    /** Resets an item before it goes back to the pool; true keeps it. */
    public boolean clearItem(T item) {
        return true;
    }

    /** Makes a new item when the pool is empty. */
    public T createItem() {
        return null;
    }

    public T obtain() {
        return createItem();
    }

    /** Gives back a list of items; returns null (the emptied list). */
    public T releaseAll(T list) {
        return null;
    }
}
