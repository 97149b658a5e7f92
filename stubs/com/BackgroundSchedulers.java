// Stand-in for RxJava's Schedulers.io() under another name.
package com;

/**
 * The background scheduler under the name BackgroundSchedulers.IO.
 */
public final class BackgroundSchedulers {
    public static final IoScheduler IO = IoScheduler.INSTANCE;

    private BackgroundSchedulers() {
    }
}
