// Stand-in for RxAndroid's main-thread scheduler under another name.
package com;

import java.util.concurrent.Executor;

/**
 * The main-thread scheduler under the name UiSchedulers.main().
 */
public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static Executor main() {
        return AndroidSchedulers.mainThread();
    }
}
