// Stand-in for RxJava's ObservableOnSubscribe.
package com;

/**
 * The work behind an ObservableAction: runs on subscribe and pushes items into the emitter;
 * may throw to signal failure.
 */
public interface ObservableOnSubscribe<T> {
    void subscribe(Emitter<T> emitter) throws Exception;
}
