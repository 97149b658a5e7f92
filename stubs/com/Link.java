// Stand-in for RxJava's internal observer base: the upstream Disposable, one ending event, and observeOn's ordered drain.
package com;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One link of a subscription chain: keeps the upstream subscription, disposes it with itself, and lets
 * the one ending event through only once and only while not disposed. The listeners, observers, hops
 * and emitters of ListenerFactory and Observable are built on it.
 */
public abstract class Link implements Subscription {
    private volatile boolean disposed;
    private volatile Subscription upstream;

    /** Keeps the upstream subscription; if this link is already disposed, disposes it and returns false. */
    protected final boolean setUpstream(Subscription subscription) {
        upstream = subscription;
        if (disposed) {
            subscription.dispose();
            return false;
        }
        return true;
    }

    /** Marks this link done; returns whether it was still open, i.e. whether the ending event may pass. */
    protected final boolean finish() {
        if (disposed) {
            return false;
        }
        disposed = true;
        return true;
    }

    /** Ends this link by handing value to consumer (unless it already ended or was disposed). */
    protected final <V> void finishWith(ErrorConsumer<? super V> consumer, V value) {
        if (!finish()) {
            return;
        }
        try {
            consumer.accept(value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        disposeUpstream();
    }

    /** Disposes the upstream subscription, if there is one yet, without marking this link disposed. */
    protected final void disposeUpstream() {
        Subscription subscription = upstream;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Passes events on to the next listener, optionally through an executor, keeping their order;
     * nothing passes after dispose. Also starts a source through an executor (subscribeOn).
     */
    abstract static class Relay extends Link {
        private final Executor executor;
        private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger pending = new AtomicInteger();

        Relay(Executor executor) {
            this.executor = executor;
        }

        /** Runs start through the given executor unless this relay is disposed by then. */
        final void startOn(Executor executor, Runnable start) {
            executor.execute(() -> {
                if (!isDisposed()) {
                    start.run();
                }
            });
        }

        final void deliver(Runnable event) {
            if (isDisposed()) {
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
                    if (!isDisposed()) {
                        event.run();
                    }
                }
                missed = pending.addAndGet(-missed);
            } while (missed != 0);
        }
    }
}
