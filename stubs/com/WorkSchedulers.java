// Stand-in for RxJava's Schedulers.io() under another name.
package com;

/**
 * The background scheduler under the name WorkSchedulers.background.
 */
public final class WorkSchedulers {
    public static final IoScheduler background = IoScheduler.INSTANCE;

    private WorkSchedulers() {
    }
}
