// Stand-in for RxJava's BiConsumerSingleObserver under another name.
package com;

/**
 * Listener that hands (result, null) or (null, error) to one BiConsumer; the same as Consumer.
 */
public class ConsumerObserver<T> extends Consumer<T> {
    public ConsumerObserver(BiConsumer<? super T, ? super Throwable> consumer) {
        super(consumer);
    }
}
