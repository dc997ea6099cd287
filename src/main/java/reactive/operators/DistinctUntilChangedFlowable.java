/*
 * Drops each item whose key the comparer judges equal to the key of the item just before it, and
 * passes the rest downstream. The key selector is always the identity function, so items are
 * compared directly. subscribeActual picks one of two subscribers depending on whether the
 * downstream is conditional. Both keep the last key plus a flag telling whether any item was seen,
 * and both accept items through tryOnNext. Their onNext requests a replacement item from upstream
 * whenever one is dropped.
 */
package reactive.operators;

import io.reactivex.Flowable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import io.reactivex.exceptions.Exceptions;
import org.reactivestreams.Subscriber;

/**
 * Filters out subsequent and repeated elements.
 *
 */
public final class DistinctUntilChangedFlowable<T, K> extends UpstreamFlowable<T, T> {

    public final Function<? super T, K> keySelector;

    public final BiPredicate<? super K, ? super K> comparer;

    /**
     * Constructs an instance wrapping the given non-null (verified) source Flowable.
     *
     * @param source the source Flowable instance
     * @throws NullPointerException if source is null
     */
    public DistinctUntilChangedFlowable(Flowable<T> source, BiPredicate<? super K, ? super K> comparer) {
        super(source);
        // Keys are the items themselves, so the comparer receives two items; the unchecked cast
        // only fits identity to the key type.
        this.keySelector = (Function<? super T, K>) Functions.identity();
        this.comparer = comparer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // Conditional downstreams are wrapped in the conditional variant and all others in
        // DistinctSubscriber; the filtering rule is the same in both.
        if (s instanceof ConditionalSubscriber) {
            source.subscribe(new ConditionalDistinctSubscriber<T, K>((ConditionalSubscriber<? super T>) s, keySelector, comparer));
        } else {
            source.subscribe(new DistinctSubscriber<T, K>(s, keySelector, comparer));
        }
    }

    public static final class DistinctSubscriber<T, K> extends BasicFuseableSubscriber<T, T> implements ConditionalSubscriber<T> {

        public final Function<? super T, K> keySelector;

        public final BiPredicate<? super K, ? super K> comparer;

        /**
         * lastKey is meaningful only once hasKey is true, which lets a null first key still be
         * stored and compared.
         */
        public K lastKey;

        public boolean hasKey;

        public DistinctSubscriber(Subscriber<? super T> actual, Function<? super T, K> keySelector,
                           BiPredicate<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public void onNext(T t) {
            // A dropped item used one unit of upstream demand without producing anything
            // downstream, so one more is requested to keep demand balanced.
            if (!tryOnNext(t)) {
                upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            try {
                K key = keySelector.apply(t);
                boolean b;

                // The key is stored even when the item is dropped, so each item is compared with
                // its immediate predecessor. Example with equality as comparer: 1, 1, 2, 1 gives
                // 1, 2, 1.
                if (hasKey) {
                    b = comparer.test(lastKey, key);
                    lastKey = key;
                    if (b) {
                        return false;
                    }
                } else {
                    hasKey = true;
                    lastKey = key;
                }
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return true;
            }

            downstream.onNext(t);
            return true;

        }

        @Override
        public int requestFusion(int mode) {
            // Refusing every fusion mode makes upstream deliver items through onNext and
            // tryOnNext.
            return NONE;
        }

        @Override
        public T poll() throws Exception {
            // Takes queued items until one has a key that differs from the previous key, or the
            // queue is empty; each skipped item triggers a request for one more.
            for (; ; ) {
                T item = qs.poll();

                if (item == null) {
                    return null;
                }

                K key = keySelector.apply(item);

                if (!hasKey) {
                    hasKey = true;
                    lastKey = key;
                    return item;
                }

                if (!comparer.test(lastKey, key)) {
                    lastKey = key;
                    return item;
                }

                lastKey = key;

                upstream.request(1);
            }
        }
    }

    /**
     * Same filtering as DistinctSubscriber, for downstreams that are ConditionalSubscribers.
     */
    public static final class ConditionalDistinctSubscriber<T, K> extends BasicFuseableConditionalSubscriber<T, T> {

        public final Function<? super T, K> keySelector;

        public final BiPredicate<? super K, ? super K> comparer;

        public K lastKey;

        public boolean hasKey;

        public ConditionalDistinctSubscriber(ConditionalSubscriber<? super T> actual, Function<? super T, K> keySelector,
                                      BiPredicate<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public void onNext(T t) {
            if (!tryOnNext(t)) {
                upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            try {
                K key = keySelector.apply(t);
                boolean b;

                if (hasKey) {
                    b = comparer.test(lastKey, key);
                    lastKey = key;
                    if (b) {
                        return false;
                    }
                } else {
                    hasKey = true;
                    lastKey = key;
                }
            } catch (Throwable ex) {
                // fail cancels upstream and signals the error downstream, matching the explicit
                // steps in the plain subscriber.
                fail(ex);
                return true;
            }

            downstream.onNext(t);
            return true;

        }


        @Override
        public int requestFusion(int mode) {
            return NONE;
        }

        @Override
        public T poll() throws Exception {
            for (; ; ) {
                T item = qs.poll();

                if (item == null) {
                    return null;
                }

                K key = keySelector.apply(item);

                if (!hasKey) {
                    hasKey = true;
                    lastKey = key;
                    return item;
                }

                if (!comparer.test(lastKey, key)) {
                    lastKey = key;
                    return item;
                }

                lastKey = key;

                upstream.request(1);
            }
        }

    }
}
