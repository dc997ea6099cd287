/*
 * Debounces a stream. Each item starts a timer on a scheduler worker, a newer item cancels the
 * pending timer, and only an item whose timer runs out before the next arrival reaches downstream.
 * TimeoutSubscriber takes upstream items, requests all of them at once and counts downstream
 * demand in its own atomic value. TimeoutEmitter carries one item with its sequence index and
 * delivers it when run, but only if that index is still the latest. Completion flushes a pending
 * item before completing; an error drops it. Downstream calls go through SerializedSubscriber
 * because timers fire on the worker.
 */
package reactive.operators;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subscribers.SerializedSubscriber;
import io.reactivex.internal.util.BackpressureHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits a value only after the given time period has passed without another value arriving;
 * a pending value is emitted when the source completes.
 *
 * @param <T> the value type
 */
public final class TimeoutFlowable<T> extends UpstreamFlowable<T, T> {

    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimeoutFlowable(DistinctUntilChangedFlowable source,
                           long timeout, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> t) {
        source.subscribe(new TimeoutSubscriber<T>(
                new SerializedSubscriber<T>(t),
                timeout, unit, scheduler.createWorker()));
    }

    /**
     * One scheduled delivery; the atomic reference holds the scheduled task, so disposing the
     * emitter also cancels its timer.
     */
    public static final class TimeoutEmitter<T> extends AtomicReference<Disposable> implements Runnable, Disposable {

        private static final long serialVersionUID = 6812032969491025141L;

        public final T item;

        public final long index;

        public final TimeoutSubscriber<T> parent;

        /**
         * Ensures the item is emitted at most once, whether by the timer or by onComplete.
         */
        public final AtomicBoolean fired = new AtomicBoolean();

        public TimeoutEmitter(T item, long index, TimeoutSubscriber<T> parent) {
            this.item = item;
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void run() {
            emit();
        }

        public void emit() {
            if (fired.compareAndSet(false, true)) {
                TimeoutSubscriber<T> parent = this.parent;
                long idx = index;
                T value = item;
                // A newer item raises parent.index, so a stale timer does nothing. Example: items
                // at 0 and 50 ms with a 100 ms timeout; the first emitter has index 1 while the
                // parent is at 2, so only the second item is emitted, at about 150 ms.
                if (idx == parent.index) {

                    // The parent's own value is the outstanding downstream demand; with none left,
                    // the stream is cancelled and fails instead of holding the item.
                    if (parent.get() != 0) {
                        parent.downstream.onNext(value);
                        BackpressureHelper.produced(parent, 1L);
                        dispose();
                    } else {
                        parent.cancel();

                        parent.downstream.onError(new MissingBackpressureException("Could not deliver value due to lack of requests"));
                    }
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }
    }

    /**
     * Its AtomicLong value is the downstream request count, raised by request and lowered by one
     * for each delivered item.
     */
    public static final class TimeoutSubscriber<T> extends AtomicLong implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -9102637559663639004L;

        public final Subscriber<? super T> downstream;

        public final long timeout;

        public final TimeUnit unit;

        public final Scheduler.Worker worker;

        public Subscription upstream;

        public volatile long index;

        public boolean done;

        public TimeoutEmitter<T> currentTimeout;

        public TimeoutSubscriber(SerializedSubscriber<T> downstream, long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Upstream is unbounded because items are consumed by timers; backpressure is
                // checked only when an emitter delivers.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // Each item gets the next index, starting at 1, which makes any emitter still waiting
            // stale.
            long idx = ++index;

            TimeoutEmitter<T> ot = currentTimeout;
            if (ot != null) {
                ot.dispose();
            }

            TimeoutEmitter<T> nt = new TimeoutEmitter<T>(t, idx, this);
            currentTimeout = nt;

            // If the emitter was disposed before the task could be stored in it, the loop breaks
            // and the fresh task is disposed below so it never runs.
            Disposable scheduled = worker.schedule(nt, timeout, unit);
            // Attach the scheduled task to the emitter unless the emitter was disposed meanwhile
            for (;;) {
                Disposable current = nt.get();
                if (current == DisposableHelper.DISPOSED) {
                    break;
                }
                if (nt.compareAndSet(current, scheduled)) {
                    return;
                }
            }
            if (scheduled != null) {
                scheduled.dispose();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;

            TimeoutEmitter<T> ot = currentTimeout;
            if (ot != null) {
                ot.dispose();
            }

            downstream.onError(t);

            worker.dispose();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            TimeoutEmitter<T> ot = currentTimeout;
            if (ot != null) {
                ot.dispose();
            }

            // Disposing cancels the timer, then emit delivers the pending item at once; the fired
            // flag stops a timer already running from delivering it twice.
            if (ot != null) {
                ot.emit();
            }

            downstream.onComplete();

            worker.dispose();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // Demand is added with a cap at Long.MAX_VALUE; validate rejects amounts that are
                // not positive.
                BackpressureHelper.add(this, n);
            }
        }

        @Override
        public void cancel() {
            // Cancelling stops upstream and disposes the worker, so pending timers no longer fire.
            upstream.cancel();
            worker.dispose();
        }

    }
}
