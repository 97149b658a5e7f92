// Stand-in for RxJava's Schedulers.io().
package com;

/**
 * The background scheduler under the name Schedulers.IO.
 */
public final class Schedulers {
    public static final IoScheduler IO = IoScheduler.INSTANCE;

    private Schedulers() {
    }
}
