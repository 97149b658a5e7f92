// Stand-in for RxJava's BiConsumer function type.
package com;

/**
 * Receives a result and an error, one of them null.
 */
public interface BiConsumer<T, U> {
    void accept(T t, U u) throws Exception;
}
