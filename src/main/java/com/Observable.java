package com;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stream of items. Nothing runs until subscribe; subscribeOn runs the source through the given
 * executor, observeOn delivers the events, in order, through the given executor.
 */
public abstract class Observable<T> implements ReactiveSource<T> {

    @Override
    public abstract void subscribe(ReactiveObserver<? super T> observer);

    public Observable<T> subscribeOn(final Executor executor) {
        final Observable<T> source = this;
        return new Observable<T>() {
            @Override
            public void subscribe(ReactiveObserver<? super T> observer) {
                final Hop<T> hop = new Hop<>(observer, null);
                observer.onSubscribe(hop);
                executor.execute(() -> {
                    if (!hop.isDisposed()) {
                        source.subscribe(hop);
                    }
                });
            }
        };
    }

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

    static final class LambdaObserver<T> implements ReactiveObserver<T>, Subscription {
        private final ErrorConsumer<? super T> onNext;
        private final ErrorConsumer<? super Throwable> onError;
        private final Runnable onComplete;
        private final ErrorConsumer<? super Subscription> onSubscribe;
        private volatile boolean disposed;
        private volatile Subscription upstream;

        LambdaObserver(ErrorConsumer<? super T> onNext, ErrorConsumer<? super Throwable> onError,
                       Runnable onComplete, ErrorConsumer<? super Subscription> onSubscribe) {
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            upstream = subscription;
            if (disposed) {
                subscription.dispose();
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
            if (disposed) {
                return;
            }
            try {
                onNext.accept(value);
            } catch (Throwable e) {
                Subscription subscription = upstream;
                if (subscription != null) {
                    subscription.dispose();
                }
                onError(e);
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
        public void onComplete() {
            if (disposed) {
                return;
            }
            disposed = true;
            onComplete.run();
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

    /** Passes events on to the next observer, optionally through an executor, keeping their order. */
    static final class Hop<T> implements ReactiveObserver<T>, Subscription {
        private final ReactiveObserver<? super T> downstream;
        private final Executor executor;
        private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger pending = new AtomicInteger();
        private volatile boolean disposed;
        private volatile Subscription upstream;

        Hop(ReactiveObserver<? super T> downstream, Executor executor) {
            this.downstream = downstream;
            this.executor = executor;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            upstream = subscription;
            if (disposed) {
                subscription.dispose();
            }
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

        private void deliver(Runnable event) {
            if (disposed) {
                return;
            }
            if (executor == null) {
                event.run();
                return;
            }
            queue.offer(event);
            if (pending.getAndIncrement() == 0) {
                executor.execute(this::drain);
            }
        }

        private void drain() {
            int missed = 1;
            do {
                Runnable event;
                while ((event = queue.poll()) != null) {
                    if (!disposed) {
                        event.run();
                    }
                }
                missed = pending.addAndGet(-missed);
            } while (missed != 0);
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
}
