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
