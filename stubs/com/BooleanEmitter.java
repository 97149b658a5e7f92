// Stand-in for RxJava's SingleEmitter.
package com;

/**
 * What a TaskEmitter pushes its single result (or its failure) into.
 */
public interface BooleanEmitter<T> {
    void onSuccess(T value);

    void onError(Throwable error);
}
