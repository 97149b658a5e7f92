// Stand-in for the Play services internal runnable wrapper of the thread factory, only the members the decompiled islands call.
package com;

public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;

    public WrappedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
