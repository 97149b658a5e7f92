// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import androidx.core.util.Pools;

public final class FactoryPools {
    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        Releasable2 getStateVerifier();
    }

    public static <T extends Poolable> Pools.Pool<T> newPool(int size, final Factory<T> factory) {
        final Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
        return new Pools.Pool<T>() {
            @Override
            public T acquire() {
                T item = pool.acquire();
                return item != null ? item : factory.create();
            }

            @Override
            public boolean release(T instance) {
                return pool.release(instance);
            }
        };
    }
}
