/*
 * Each logging method resolves its target through getLoggerBinding at call time, so setting
 * delegate later redirects every following call. Until then, the fallback logger is built lazily
 * from this logger and the shared event queue, then reused. Two loggers are equal when their names
 * are equal, and hashCode follows the name to match.
 */
package app.log;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Forwards every call to the delegate once it is set; until then to a no-op logger when
 * disabled, or else to a logger that records into the event queue.
 */
public final class DelegatingLogger implements p20.b_2 {
  public final String name;
  public final boolean disabled;

  /**
   * volatile, so a delegate set on another thread is seen by the next logging call.
   */
  public volatile p20.b_2 delegate;
  public Method logMethod;
  public Boolean logMethodFound;
  public Queue<q20.c_2> eventQueue;
  public q20.a_2 fallbackLogger;

  public DelegatingLogger(String name, LinkedBlockingQueue<q20.c_2> eventQueue, boolean disabled) {
    this.name = name;
    this.eventQueue = eventQueue;
    this.disabled = disabled;
  }

  @Override
  public void a(String msg) {
    getLoggerBinding().a(msg);
  }

  @Override
  public void b(String msg) {
    getLoggerBinding().b(msg);
  }

  @Override
  public void c(String msg) {
    getLoggerBinding().c(msg);
  }

  public final p20.b_2 getLoggerBinding() {
    if (this.delegate != null) {
      return this.delegate;
    }

    // A delegate that is set takes precedence over disabled; only without one does disabled select
    // the no-op logger.
    if (disabled) {
      return NopLogger.INSTANCE;
    }

    if (fallbackLogger == null) {
      fallbackLogger = new q20.a_2(this, eventQueue);
    }

    return fallbackLogger;
  }

  public void debug(String msg) {
    getLoggerBinding().debug(msg);
  }

  /**
   * Looks up a public log method taking q20.b_2 on the delegate's class once and caches the
   * answer; delegate must be set before the first call, and a later change of delegate does not
   * refresh the cached answer.
   */
  public final boolean hasLogMethod() {
    if (logMethodFound != null) {
      return logMethodFound;
    } else {
      try {
        Class<?>[] paramSig = {q20.b_2.class};
        logMethod = delegate.getClass().getMethod("log", paramSig);
        logMethodFound = Boolean.TRUE;
      } catch (NoSuchMethodException e) {
        logMethodFound = Boolean.FALSE;
      }
      return logMethodFound;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    DelegatingLogger that = (DelegatingLogger) o;
    return name.equals(that.name);
  }

  @Override
  public void error(String msg, Throwable t) {
    getLoggerBinding().error(msg, t);
  }

  @Override
  public void f(Date timestamp, String msg) {
    getLoggerBinding().f(timestamp, msg);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public void info(String msg) {
    getLoggerBinding().info(msg);
  }
}
