// Stand-in for RxAndroid's AndroidSchedulers.mainThread().
package com;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs work on the Android main thread by posting it to the main looper.
 */
public final class AndroidSchedulers implements Executor {
    private static final AndroidSchedulers MAIN = new AndroidSchedulers();

    private AndroidSchedulers() {
    }

    public static Executor mainThread() {
        return MAIN;
    }

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
