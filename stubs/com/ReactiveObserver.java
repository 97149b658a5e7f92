// Stand-in for RxJava's Observer.
package com;

/**
 * Receives the subscription first, then items and at most one onError or onComplete.
 */
public interface ReactiveObserver<T> {
    void onSubscribe(Subscription subscription);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
