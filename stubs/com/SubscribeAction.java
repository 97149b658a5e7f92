// Stand-in for RxJava's ObservableOnSubscribe under another name.
package com;

/**
 * The work behind an ObservableAction (same as ObservableOnSubscribe).
 */
public interface SubscribeAction<T> extends ObservableOnSubscribe<T> {
}
