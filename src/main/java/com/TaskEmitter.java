/*
 * Source that pushes its results into the given BooleanEmitter when subscribed, and may throw.
 */
package com;

public interface TaskEmitter<T> {
    void subscribe(BooleanEmitter<T> emitter) throws Exception;
}
