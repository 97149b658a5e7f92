// Stand-in for RxJava's BiConsumerSingleObserver.
package com;

/**
 * Listener that hands (result, null) or (null, error) to one BiConsumer; dispose stops delivery.
 */
public class Consumer<T> extends Link implements ListenerFactory.Listener<T> {
    public final BiConsumer<? super T, ? super Throwable> consumer;

    public Consumer(BiConsumer<? super T, ? super Throwable> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        setUpstream(subscription);
    }

    @Override
    public void onSuccess(T value) {
        finishWith(result -> consumer.accept(result, null), value);
    }

    @Override
    public void onError(Throwable error) {
        finishWith(failure -> consumer.accept(null, failure), error);
    }
}
