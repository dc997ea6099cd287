/*
 * Tests DelegatingLogger and LoggerRegistry. An enabled DelegatingLogger with no delegate puts
 * each event into the shared LinkedBlockingQueue, recording level, message and the logger itself;
 * once a delegate is set, calls go straight to it and the queue stops growing. A logger built with
 * true as its third argument queues nothing and reports NopLogger as its binding until a delegate
 * is set. The registry must give the same logger for a repeated name and empty its loggers map on
 * reset.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

public class LoggerTest {
    /** A delegate that notes each call. */
    static final class Recorder implements p20.b_2 {
        final List<String> calls = new ArrayList<>();

        @Override public void a(String msg) { calls.add("a " + msg); }
        @Override public void b(String msg) { calls.add("b " + msg); }
        @Override public void c(String msg) { calls.add("c " + msg); }
        @Override public void debug(String msg) { calls.add("debug " + msg); }
        @Override public void error(String msg, Throwable t) { calls.add("error " + msg); }
        @Override public void f(Date timestamp, String msg) { calls.add("f " + msg); }
        @Override public void info(String msg) { calls.add("info " + msg); }
    }

    @Test
    public void queuesEventsUntilADelegateIsSetThenForwards() {
        LinkedBlockingQueue<q20.c_2> queue = new LinkedBlockingQueue<>();
        DelegatingLogger logger = new DelegatingLogger("net", queue, false);
        logger.info("early");
        logger.error("failed", new IllegalStateException());
        // Both the info and the error call must have been queued.
        assertEquals(2, queue.size());
        q20.c_2 first = queue.peek();
        assertEquals("info", first.level);
        assertEquals("early", first.message);
        assertSame(logger, first.logger);

        Recorder delegate = new Recorder();
        // Assigning the field directly switches forwarding on. The two earlier events stay in the
        // queue and are not replayed to the delegate, so the delegate sees only "late".
        logger.delegate = delegate;
        logger.info("late");
        assertEquals(List.of("info late"), delegate.calls);
        assertEquals(2, queue.size());
    }

    @Test
    public void disabledLoggerDropsEverythingUntilADelegateIsSet() {
        LinkedBlockingQueue<q20.c_2> queue = new LinkedBlockingQueue<>();
        DelegatingLogger logger = new DelegatingLogger("quiet", queue, true);
        logger.debug("dropped");
        // While no delegate is set, the binding must be the shared NopLogger instance, and the
        // debug call must leave the queue empty.
        assertSame(NopLogger.INSTANCE, logger.getLoggerBinding());
        assertTrue(queue.isEmpty());
        Recorder delegate = new Recorder();
        logger.delegate = delegate;
        logger.debug("kept");
        assertEquals(List.of("debug kept"), delegate.calls);
        assertFalse(logger.hasLogMethod());
    }

    @Test
    public void registryHandsOutOneLoggerPerName() {
        LoggerRegistry registry = new LoggerRegistry();
        p20.b_2 a = registry.a("a");
        // The same name must give the same instance, and another name a different one.
        assertSame(a, registry.a("a"));
        assertNotSame(a, registry.a("b"));
        a.info("x");
        // With no delegate set, logging through the returned logger must add one event to the
        // registry's eventQueue.
        assertEquals(1, registry.eventQueue.size());
        registry.reset();
        assertTrue(registry.loggers.isEmpty());
    }
}
