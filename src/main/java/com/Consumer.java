package com;

/**
 * Listener that hands (result, null) or (null, error) to one BiConsumer; dispose stops delivery.
 */
public class Consumer<T> implements ListenerFactory.Listener<T>, Subscription {
    public final BiConsumer<? super T, ? super Throwable> consumer;
    private volatile boolean disposed;
    private volatile Subscription upstream;

    public Consumer(BiConsumer<? super T, ? super Throwable> consumer) {
        this.consumer = consumer;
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
        deliver(value, null);
    }

    @Override
    public void onError(Throwable error) {
        deliver(null, error);
    }

    private void deliver(T value, Throwable error) {
        if (disposed) {
            return;
        }
        disposed = true;
        try {
            consumer.accept(value, error);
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
