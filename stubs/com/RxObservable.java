// Stand-in for RxJava's Observable.subscribeActual under the islands' name.
package com;

/**
 * Observable whose subclasses write subscribeActual; subscribe hands the observer to it, as an
 * RxObserver.
 */
public abstract class RxObservable<T> extends Observable<T> implements RxObservableSource<T> {

    public abstract void subscribeActual(RxObserver<? super T> observer);

    @Override
    public void subscribe(final ReactiveObserver<? super T> observer) {
        if (observer instanceof RxObserver) {
            subscribeActual((RxObserver<? super T>) observer);
            return;
        }
        subscribeActual(new RxObserver<T>() {
            @Override
            public void onSubscribe(Subscription subscription) {
                observer.onSubscribe(subscription);
            }

            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
