package deferred;

import org.reactivestreams.Publisher;

import java.util.concurrent.Callable;

/** Supplies the Publisher that a deferred Flowable subscribes to, once per subscriber. */
public interface PublisherSupplier<T> extends Callable<Publisher<? extends T>> {
}
