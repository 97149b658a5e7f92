package com;

import java.util.concurrent.Executor;

/**
 * The main-thread scheduler under the name MainThreadSchedulers.get().
 */
public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Executor get() {
        return AndroidSchedulers.mainThread();
    }
}
