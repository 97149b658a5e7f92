package com;

/**
 * The observer of the Rx islands: the same thing as ReactiveObserver under another name.
 */
public interface RxObserver<T> extends ReactiveObserver<T> {
}
