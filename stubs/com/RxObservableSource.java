// Stand-in for RxJava's ObservableSource under the islands' name.
package com;

/**
 * The source of the Rx islands: the same thing as ReactiveSource under another name.
 */
public interface RxObservableSource<T> extends ReactiveSource<T> {
}
