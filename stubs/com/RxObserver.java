// Stand-in for RxJava's Observer under the islands' name.
package com;

/**
 * The observer of the Rx islands: the same thing as ReactiveObserver under another name.
 */
public interface RxObserver<T> extends ReactiveObserver<T> {
}
