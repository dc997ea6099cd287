package h30;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

/** RxJava 1's Observable under the code's obfuscated name: {@link #a} is its OnSubscribe. */
public class a_2<T> extends Observable<T> {
    public final Observable.OnSubscribe<T> a;

    public a_2(Observable.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
        this.a = onSubscribe;
    }

    public static <T> a_2<T> of(Observable<T> observable) {
        return new a_2<T>(subscriber -> observable.unsafeSubscribe(subscriber));
    }

    /** observeOn */
    public a_2<T> a(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe */
    public Subscription b(Action1<? super T> onNext) {
        return subscribe(onNext);
    }
}
