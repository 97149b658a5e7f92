// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class PoolThread extends PausableThread {
    private volatile boolean terminated;

    public void cancel() {
    }

    public boolean isTerminated() {
        return terminated;
    }

    public void terminate() {
        terminated = true;
        interrupt();
    }
}
