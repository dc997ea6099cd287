/*
 * Wraps RxJava 1's error-resume operator and passes each child subscriber to one shared operator
 * instance. On an upstream error, that operator subscribes the child to the source returned by the
 * resume function instead of passing the error on.
 */
package m30;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.operators.OperatorOnErrorResumeNextViaFunction;

/** RxJava 1's OperatorOnErrorResumeNextViaFunction under the code's obfuscated name. */
public final class i_2<T> implements Observable.Operator<T, T> {
    private final OperatorOnErrorResumeNextViaFunction<T> operator;

    public i_2(Func1<? super Throwable, ? extends Observable<? extends T>> resumeFunction) {
        operator = new OperatorOnErrorResumeNextViaFunction<>(resumeFunction);
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        return operator.call(child);
    }
}
