package m30;

import rx.Observable;
import rx.functions.Func1;

/** onErrorReturn's resume function (RxJava 1): the value that the function makes of the error, as a source. */
public final class g_2<T> implements Func1<Throwable, Observable<T>> {
    private final Func1<? super Throwable, ? extends T> valueOf;

    public g_2(Func1<? super Throwable, ? extends T> valueOf) {
        this.valueOf = valueOf;
    }

    @Override
    public Observable<T> call(Throwable t) {
        return Observable.just(valueOf.call(t));
    }
}
