/*
 * Base type that is at once an observable source and an observer of the same element type.
 */
package com;

public abstract class AbstractObserver<T> extends RxObservable<T> implements RxObserver<T> {

}
