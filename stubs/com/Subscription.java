// Stand-in for RxJava's Disposable.
package com;

/**
 * Handle of a running subscription: dispose stops any further delivery to its consumers.
 */
public interface Subscription {
    void dispose();

    boolean isDisposed();
}
