/*
 * Queues every logging call as an event whose level is the name of the method called.
 */
package q20;

import app.log.DelegatingLogger;

import java.util.Date;
import java.util.Queue;

/**
 * Stand-in for SLF4J's EventRecodingLogger under its obfuscated name: every call is recorded as an
 * event in the queue, for replay once a real logger is bound.
 */
public final class a_2 implements p20.b_2 {
    public final DelegatingLogger logger;
    public final Queue<c_2> eventQueue;

    public a_2(DelegatingLogger logger, Queue<c_2> eventQueue) {
        this.logger = logger;
        this.eventQueue = eventQueue;
    }

    /**
     * Events here keep no thread name or arguments, unlike SLF4J's, which store both.
     */
    private void record(String level, String msg, Throwable t, long timeStamp) {
        eventQueue.add(new c_2(level, logger, msg, t, timeStamp));
    }

    @Override
    public void a(String msg) {
        record("a", msg, null, System.currentTimeMillis());
    }

    @Override
    public void b(String msg) {
        record("b", msg, null, System.currentTimeMillis());
    }

    @Override
    public void c(String msg) {
        record("c", msg, null, System.currentTimeMillis());
    }

    @Override
    public void debug(String msg) {
        record("debug", msg, null, System.currentTimeMillis());
    }

    @Override
    public void error(String msg, Throwable t) {
        record("error", msg, t, System.currentTimeMillis());
    }

    @Override
    public void f(Date timestamp, String msg) {
        record("f", msg, null, timestamp.getTime());
    }

    @Override
    public void info(String msg) {
        record("info", msg, null, System.currentTimeMillis());
    }
}
