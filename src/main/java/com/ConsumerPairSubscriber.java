package com;

/**
 * Listener that hands a result to one consumer and an error to the other; dispose stops both.
 */
public class ConsumerPairSubscriber<T> implements ListenerFactory.Listener<T>, Subscription {
    public final ErrorConsumer<? super T> onSuccess;
    public final ErrorConsumer<? super Throwable> onError;
    private volatile boolean disposed;
    private volatile Subscription upstream;

    public ConsumerPairSubscriber(ErrorConsumer<? super T> onSuccess, ErrorConsumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        upstream = subscription;
        if (disposed) {
            subscription.dispose();
        }
    }

    @Override
    public void onSuccess(T value) {
        if (disposed) {
            return;
        }
        disposed = true;
        try {
            onSuccess.accept(value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (disposed) {
            return;
        }
        disposed = true;
        try {
            onError.accept(error);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        Subscription subscription = upstream;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
