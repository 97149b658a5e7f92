// Stand-in for RxJava's SingleCreate (Single.create) under another name.
package com;

/**
 * Single result made by a TaskEmitter; the same as AddressObservable.
 */
public class ObservableTask<T> extends AddressObservable<T> {
    public ObservableTask(TaskEmitter<T> source) {
        super(source);
    }
}
