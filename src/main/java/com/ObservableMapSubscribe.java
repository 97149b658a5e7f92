/*
 * Observable that applies the mapper to one stored value at subscribe time and continues with the
 * source it returns. A source that is also Callable is called directly: a null result completes
 * the observer, a value is emitted through a ScalarEmitter, and a failure goes to onError. Any
 * other source is subscribed with the observer as is.
 */
package com;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ObservableMapSubscribe<T, R> extends RxObservable<R> {
  public final RxFunction<? super T, ? extends RxObservableSource<? extends R>> mapper;
  public final T value;

  public ObservableMapSubscribe(T value,
     RxFunction<? super T, ? extends RxObservableSource<? extends R>> mapper) {
    this.value = value;
    this.mapper = mapper;
  }

  @Override
  public void subscribeActual(RxObserver<? super R> observer) {
    NoOpDisposable s = NoOpDisposable.INSTANCE;
    RxObservableSource<? extends R> other;

    try {
      other = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource");
    } catch (Throwable e) {
      // onSubscribe always comes before onError or onComplete, so the observer has a disposable on
      // every terminal path.
      observer.onSubscribe(s);
      observer.onError(e);
      return;
    }
    if (other instanceof Callable) {
      R u;

      try {
        u = ((Callable<? extends R>)other).call();
      } catch (Throwable ex) {
        MathUtils.throwIfFatal(ex);
        observer.onSubscribe(s);
        observer.onError(ex);
        return;
      }
      if (u == null) {
        observer.onSubscribe(s);
        observer.onComplete();
        return;
      }
      ScalarEmitter<R> sd = new ScalarEmitter<R>(observer, u);
      observer.onSubscribe(sd);
      sd.run();
    } else {
      other.subscribe(observer);
    }
  }

}
