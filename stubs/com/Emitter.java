// Stand-in for RxJava's ObservableEmitter.
package com;

/**
 * What an ObservableOnSubscribe pushes its items, its failure or its end into.
 */
public interface Emitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
