// Stand-in for RxJava's ConsumerSingleObserver.
package com;

/**
 * Listener that hands a result to one consumer and an error to the other; dispose stops both.
 */
public class ConsumerPairSubscriber<T> extends Link implements ListenerFactory.Listener<T> {
    public final ErrorConsumer<? super T> onSuccess;
    public final ErrorConsumer<? super Throwable> onError;

    public ConsumerPairSubscriber(ErrorConsumer<? super T> onSuccess, ErrorConsumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        setUpstream(subscription);
    }

    @Override
    public void onSuccess(T value) {
        finishWith(onSuccess, value);
    }

    @Override
    public void onError(Throwable error) {
        finishWith(onError, error);
    }
}
