// Stand-in for RxJava's ObservableScalarXMap.ScalarDisposable.
package com;

/**
 * Delivers one fixed value and then completion to an observer when run, unless disposed first.
 */
public final class ScalarEmitter<T> implements Subscription, Runnable {
    public final ReactiveObserver<? super T> observer;
    public final T value;
    private volatile boolean disposed;

    public ScalarEmitter(ReactiveObserver<? super T> observer, T value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        if (disposed) {
            return;
        }
        observer.onNext(value);
        if (!disposed) {
            disposed = true;
            observer.onComplete();
        }
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
