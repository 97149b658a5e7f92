/*
 * Wraps a Resource so that recycling can be held off while it is locked. obtain takes a wrapper
 * from a shared pool and locks it. A recycle while locked only marks the wrapper, and the later
 * unlock finishes the recycle: it releases the inner resource and returns the wrapper to the pool.
 * The accessors delegate to the inner resource.
 */
package com;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.Objects;

public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    /**
     * The pool is built with 20 and a factory that makes empty wrappers.
     */
    public static final Pools.Pool<LockedResource<?>> POOL = FactoryPools.newPool(20, new FactoryPools.Factory<LockedResource<?>>() {
        @Override
        public LockedResource<?> create() {
            return new LockedResource<>();
        }
    });
    public boolean isLocked;
    public boolean isRecycled;
    public Resource<Z> resource;
    public final Releasable2 stateVerifier = new Releasable2.Released();

    @NonNull
    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        LockedResource acquire = POOL.acquire();
        Objects.requireNonNull(acquire, "Argument must not be null");
        LockedResource lockedResource = acquire;
        // Flags are reset because pooled wrappers keep the values from their last use.
        lockedResource.isRecycled = false;
        lockedResource.isLocked = true;
        lockedResource.resource = resource;
        return lockedResource;
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    @NonNull
    public Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    public synchronized void unlock() {
        this.stateVerifier.release();
        // A second unlock throws IllegalStateException.
        if (this.isLocked) {
            this.isLocked = false;
            if (this.isRecycled) {
                recycle();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override
    @NonNull
    public Z get() {
        return this.resource.get();
    }

    @Override
    @NonNull
    public Releasable2 getStateVerifier() {
        return this.stateVerifier;
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.release();
        this.isRecycled = true;
        // Recycling a locked wrapper is deferred to unlock. A completed recycle nulls resource, so
        // the accessors must not be used afterwards.
        if (!this.isLocked) {
            this.resource.recycle();
            this.resource = null;
            POOL.release(this);
        }
    }
}
