// Stand-in for RxJava's ObservableCreate (Observable.create) and its emitter.
package com;

/**
 * Stream made by an ObservableOnSubscribe: on subscribe the work runs and pushes its items into an
 * ActionEmitter, which hands them on to the observer until completion, error or dispose.
 * An exception thrown by the work is delivered as the error.
 */
public class ObservableAction<T> extends Observable<T> {
    public final ObservableOnSubscribe<T> source;

    public ObservableAction(ObservableOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void subscribe(ReactiveObserver<? super T> observer) {
        ActionEmitter<T> emitter = new ActionEmitter<>(observer);
        observer.onSubscribe(emitter);
        try {
            source.subscribe(emitter);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    public static final class ActionEmitter<T> extends Link implements Emitter<T> {
        private final ReactiveObserver<? super T> observer;

        ActionEmitter(ReactiveObserver<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onNext(T value) {
            if (!isDisposed()) {
                observer.onNext(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (finish()) {
                observer.onError(error);
            }
        }

        @Override
        public void onComplete() {
            if (finish()) {
                observer.onComplete();
            }
        }
    }
}
