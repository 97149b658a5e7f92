// Stand-in for RxJava's Single: one result, with subscribeOn and observeOn.
package com;

import java.util.concurrent.Executor;

/**
 * Source of a single result. Nothing runs until subscribe; subscribeOn runs the source through the
 * given executor, observeOn delivers the result through the given executor.
 */
public abstract class ListenerFactory<T> {

    /** Receives the subscription first, then exactly one of onSuccess or onError. */
    public interface Listener<T> {
        void onSubscribe(Subscription subscription);

        void onSuccess(T value);

        void onError(Throwable error);
    }

    public abstract void subscribe(Listener<? super T> listener);

    public ListenerFactory<T> subscribeOn(final Executor executor) {
        final ListenerFactory<T> source = this;
        return new ListenerFactory<T>() {
            @Override
            public void subscribe(Listener<? super T> listener) {
                final Hop<T> hop = new Hop<>(listener, null);
                listener.onSubscribe(hop);
                hop.startOn(executor, () -> source.subscribe(hop));
            }
        };
    }

    public ListenerFactory<T> observeOn(final Executor executor) {
        final ListenerFactory<T> source = this;
        return new ListenerFactory<T>() {
            @Override
            public void subscribe(Listener<? super T> listener) {
                Hop<T> hop = new Hop<>(listener, executor);
                listener.onSubscribe(hop);
                source.subscribe(hop);
            }
        };
    }

    /** Runs the source and ignores its result. */
    public Subscription subscribe() {
        ConsumerPairSubscriber<T> listener = new ConsumerPairSubscriber<>(Actions.ON_SUCCESS, Actions.ON_ERROR);
        subscribe(listener);
        return listener;
    }

    /** Passes the result on to the next listener, optionally through an executor. */
    static final class Hop<T> extends Link.Relay implements Listener<T> {
        private final Listener<? super T> downstream;

        Hop(Listener<? super T> downstream, Executor executor) {
            super(executor);
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            setUpstream(subscription);
        }

        @Override
        public void onSuccess(final T value) {
            deliver(() -> downstream.onSuccess(value));
        }

        @Override
        public void onError(final Throwable error) {
            deliver(() -> downstream.onError(error));
        }
    }
}
