/*
 * Checks three custom operators against RxJava's test tools. DistinctUntilChangedFlowable drops
 * only a value equal to the one just before it. TimeoutFlowable emits the last value of a burst
 * once the source has been quiet for the timeout, and emits a pending value when the source
 * completes. DeferFlowable builds its source anew for each subscriber. The time-based tests use a
 * TestScheduler, so time moves only when advanceTimeBy is called.
 */
package reactive.operators;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Flowable;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;

public class OperatorsTest {
    @Test
    public void distinctDropsOnlyRepeatsOfThePreviousElement() {
        // 1,1,2,1,1,3 gives 1,2,1,3 because 1 is compared only with the value just before it. In
        // the second case the first value has no predecessor, so 1 is emitted before the comparer
        // is called and throws.
        new DistinctUntilChangedFlowable<Integer, Integer>(Flowable.just(1, 1, 2, 1, 1, 3), (a, b) -> a.equals(b))
                .test()
                .assertResult(1, 2, 1, 3);
        // the conditional path (filter downstream) and a failing comparer
        new DistinctUntilChangedFlowable<Integer, Integer>(Flowable.just(1, 2), (a, b) -> { throw new IOException("boom"); })
                .filter(v -> true)
                .test()
                .assertFailure(IOException.class, 1);
    }

    @Test
    public void timeoutEmitsOnlyTheLastValueOfABurstAndThePendingOneOnComplete() {
        // Virtual clock: timers fire only inside advanceTimeBy, so each step below is exact.
        TestScheduler scheduler = new TestScheduler();
        PublishProcessor<String> source = PublishProcessor.create();
        TestSubscriber<String> out = new TimeoutFlowable<String>(
                new DistinctUntilChangedFlowable<String, String>(source, (a, b) -> a.equals(b)), 300, TimeUnit.MILLISECONDS, scheduler)
                .test();
        // "a" arrives at t=0 and arms a 300 ms timer.
        source.onNext("a");
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        // "b" at t=100 replaces "a", so "a" is never emitted and the quiet period restarts and now
        // ends at t=400.
        source.onNext("b");
        // The clock is now at t=399, one millisecond short of the deadline for "b".
        scheduler.advanceTimeBy(299, TimeUnit.MILLISECONDS);
        out.assertNoValues();
        // At t=400 the quiet period for "b" ends and "b" is emitted.
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        out.assertValues("b");
        source.onNext("c");
        // "c" is still waiting for its timer, so completion must emit it before the completion
        // signal.
        source.onComplete();
        out.assertResult("b", "c");
    }

    @Test
    public void timeoutFailsWhenTheSubscriberRequestedNothing() {
        TestScheduler scheduler = new TestScheduler();
        // never() keeps the source open after 1, so only the timer can emit, and test(0) gives it
        // no demand.
        TestSubscriber<Integer> out = new TimeoutFlowable<Integer>(
                new DistinctUntilChangedFlowable<Integer, Integer>(Flowable.just(1).concatWith(Flowable.never()), (a, b) -> a.equals(b)),
                1, TimeUnit.SECONDS, scheduler).test(0);
        // The timer fires with a value pending but nothing requested, so the stream fails instead
        // of dropping the value.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        out.assertFailure(MissingBackpressureException.class);
    }

    @Test
    public void deferCallsTheSupplierOncePerSubscriberAndReportsItsFailure() {
        AtomicInteger calls = new AtomicInteger();
        // The supplier runs on each subscription, so the counter gives 1 to the first subscriber
        // and 2 to the second.
        DeferFlowable<Integer> deferred = new DeferFlowable<>(() -> Flowable.just(calls.incrementAndGet()));
        deferred.test().assertResult(1);
        deferred.test().assertResult(2);
        // A supplier that returns null reaches the subscriber as a NullPointerException.
        new DeferFlowable<Integer>(() -> null).test().assertFailure(NullPointerException.class);
    }
}
