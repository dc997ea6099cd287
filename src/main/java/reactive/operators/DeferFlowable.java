package reactive.operators;

import deferred.PublisherSupplier;
import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.util.concurrent.Callable;

/**
 * Subscribers to the resulting Flowable will subscribe to other Publishers provided
 * by a supplier function. This allows for true laziness of the source of the
 * actual Flowable.
 *
 * @param <T> the value type of the output
 */
public final class DeferFlowable<T> extends Flowable<T> {

    public final Callable<? extends Publisher<? extends T>> supplier;

    public DeferFlowable(PublisherSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        Publisher<? extends T> pub;

        try {
            // The supplier runs once per subscriber, so each subscriber gets its own publisher.
            pub = supplier.call();
            ObjectHelper.requireNonNull(pub, "The publisher supplied is null");
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // A subscription is handed over before onError because subscribers expect onSubscribe
            // first.
            s.onSubscribe(EmptySubscription.INSTANCE);
            s.onError(t);
            return;
        }

        pub.subscribe(s);
    }
}
