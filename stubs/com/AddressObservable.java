// Stand-in for RxJava's SingleCreate (Single.create) and its emitter.
package com;

/**
 * Single result made by a TaskEmitter: on subscribe the task runs and pushes its result (or error)
 * into an Emitter, which hands it on to the listener unless the subscription was disposed.
 * An exception thrown by the task is delivered as the error.
 */
public class AddressObservable<T> extends ListenerFactory<T> {
    public final TaskEmitter<T> source;

    public AddressObservable(TaskEmitter<T> source) {
        this.source = source;
    }

    @Override
    public void subscribe(Listener<? super T> listener) {
        Emitter<T> emitter = new Emitter<>(listener);
        listener.onSubscribe(emitter);
        try {
            source.subscribe(emitter);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    public static final class Emitter<T> extends Link implements BooleanEmitter<T> {
        private final Listener<? super T> listener;

        Emitter(Listener<? super T> listener) {
            this.listener = listener;
        }

        /** Same as onSuccess. */
        public void emit(T value) {
            onSuccess(value);
        }

        @Override
        public void onSuccess(T value) {
            if (finish()) {
                listener.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (finish()) {
                listener.onError(error);
            }
        }
    }
}
