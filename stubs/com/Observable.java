// Stand-in for RxJava's Observable: a stream with subscribeOn, observeOn and lambda subscribe.
package com;

import java.util.concurrent.Executor;

/**
 * Stream of items. Nothing runs until subscribe; subscribeOn runs the source through the given
 * executor, observeOn delivers the events, in order, through the given executor.
 */
public abstract class Observable<T> implements ReactiveSource<T> {

    @Override
    public abstract void subscribe(ReactiveObserver<? super T> observer);

    /**
     * RxJava's subscribeOn takes a Scheduler; this stub takes a plain Executor and passes the
     * upstream subscribe call to Hop.startOn with it.
     */
    public Observable<T> subscribeOn(final Executor executor) {
        final Observable<T> source = this;
        return new Observable<T>() {
            @Override
            public void subscribe(ReactiveObserver<? super T> observer) {
                final Hop<T> hop = new Hop<>(observer, null);
                observer.onSubscribe(hop);
                hop.startOn(executor, () -> source.subscribe(hop));
            }
        };
    }

    /**
     * As with subscribeOn, RxJava takes a Scheduler here, not an Executor; the events go through a
     * Hop built with the executor.
     */
    public Observable<T> observeOn(final Executor executor) {
        final Observable<T> source = this;
        return new Observable<T>() {
            @Override
            public void subscribe(ReactiveObserver<? super T> observer) {
                Hop<T> hop = new Hop<>(observer, executor);
                observer.onSubscribe(hop);
                source.subscribe(hop);
            }
        };
    }

    /** Runs the source and ignores what it emits. */
    public Subscription subscribe() {
        return subscribe(Actions.ON_NEXT, Actions.ON_ERROR, Actions.ON_COMPLETE, Actions.onSubscribe);
    }

    /**
     * Items go to onNext, a failure (also one thrown by onNext) to onError, the end to onComplete;
     * onSubscribe gets the returned subscription first.
     */
    public Subscription subscribe(ErrorConsumer<? super T> onNext, ErrorConsumer<? super Throwable> onError,
                                  Runnable onComplete, ErrorConsumer<? super Subscription> onSubscribe) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
        subscribe(observer);
        return observer;
    }

    static final class LambdaObserver<T> extends Link implements ReactiveObserver<T> {
        private final ErrorConsumer<? super T> onNext;
        private final ErrorConsumer<? super Throwable> onError;
        private final Runnable onComplete;
        private final ErrorConsumer<? super Subscription> onSubscribe;

        LambdaObserver(ErrorConsumer<? super T> onNext, ErrorConsumer<? super Throwable> onError,
                       Runnable onComplete, ErrorConsumer<? super Subscription> onSubscribe) {
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (!setUpstream(subscription)) {
                return;
            }
            try {
                onSubscribe.accept(this);
            } catch (Throwable e) {
                subscription.dispose();
                onError(e);
            }
        }

        @Override
        public void onNext(T value) {
            if (isDisposed()) {
                return;
            }
            try {
                onNext.accept(value);
            } catch (Throwable e) {
                disposeUpstream();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable error) {
            finishWith(onError, error);
        }

        @Override
        public void onComplete() {
            if (finish()) {
                onComplete.run();
            }
        }
    }

    /** Passes events on to the next observer, optionally through an executor, keeping their order. */
    static final class Hop<T> extends Link.Relay implements ReactiveObserver<T> {
        private final ReactiveObserver<? super T> downstream;

        Hop(ReactiveObserver<? super T> downstream, Executor executor) {
            super(executor);
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            setUpstream(subscription);
        }

        @Override
        public void onNext(final T value) {
            deliver(() -> downstream.onNext(value));
        }

        @Override
        public void onError(final Throwable error) {
            deliver(() -> downstream.onError(error));
        }

        @Override
        public void onComplete() {
            deliver(downstream::onComplete);
        }
    }
}
