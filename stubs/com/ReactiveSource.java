// Stand-in for RxJava's ObservableSource.
package com;

/**
 * Anything a ReactiveObserver can subscribe to.
 */
public interface ReactiveSource<T> {
    void subscribe(ReactiveObserver<? super T> observer);
}
