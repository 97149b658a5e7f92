package com;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;

/**
 * Runs work on a pool of background (daemon) threads, for blocking IO off the main thread.
 */
public final class IoScheduler implements Executor {
    public static final IoScheduler INSTANCE = new IoScheduler();
    public static final IoScheduler IO = INSTANCE;
    public static final IoScheduler scheduler = INSTANCE;

    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "io-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private IoScheduler() {
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
