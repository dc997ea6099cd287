package m30;

import rx.Observable;
import rx.Subscriber;
import rx.internal.operators.OnSubscribeLift;

/** RxJava 1's OnSubscribeLift (an operator applied to a source) under the code's obfuscated name. */
public final class c_2<T, R> implements Observable.OnSubscribe<R> {
    private final OnSubscribeLift<T, R> lift;

    public c_2(Observable.OnSubscribe<T> parent, Observable.Operator<? extends R, ? super T> operator) {
        lift = new OnSubscribeLift<>(parent, operator);
    }

    @Override
    public void call(Subscriber<? super R> subscriber) {
        lift.call(subscriber);
    }
}
