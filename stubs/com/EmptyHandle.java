// Stand-in for RxJava's EmptyDisposable.
package com;

/**
 * Subscription handed out when there is nothing to cancel; it always reports disposed.
 */
public enum EmptyHandle implements Subscription {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
