// Stand-in for RxJava's EmptyDisposable under another name.
package com;

/**
 * The Rx islands' name for EmptyHandle: a subscription with nothing to cancel, always disposed.
 */
public final class NoOpDisposable implements Subscription {
    public static final NoOpDisposable INSTANCE = new NoOpDisposable();

    private NoOpDisposable() {
    }

    @Override
    public void dispose() {
        EmptyHandle.INSTANCE.dispose();
    }

    @Override
    public boolean isDisposed() {
        return EmptyHandle.INSTANCE.isDisposed();
    }
}
