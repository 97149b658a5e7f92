// Stand-in for RxJava's IoScheduler, as an Executor: hands the work on to RxJava 2's own io scheduler.
package com;

import java.util.concurrent.Executor;

/**
 * Runs work on a pool of background (daemon) threads, for blocking IO off the main thread.
 */
public final class IoScheduler implements Executor {
    public static final IoScheduler INSTANCE = new IoScheduler();
    public static final IoScheduler IO = INSTANCE;
    public static final IoScheduler scheduler = INSTANCE;

    private IoScheduler() {
    }

    @Override
    public void execute(Runnable command) {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(command);
    }
}
