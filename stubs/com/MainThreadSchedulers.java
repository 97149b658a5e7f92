// Stand-in for RxAndroid's main-thread scheduler under another name.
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
