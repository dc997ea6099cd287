/*
 * Hands out one DelegatingLogger per name, all sharing a single event queue, and can reset both.
 */
package app.log;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerRegistry implements p20.a_2 {
  public boolean useNop;
  public final HashMap<String, DelegatingLogger> loggers;
  public final LinkedBlockingQueue<q20.c_2> eventQueue;

  public LoggerRegistry() {
    useNop = false;
    loggers = new HashMap<>();
    eventQueue = new LinkedBlockingQueue<>();
  }

  /**
   * Synchronized, so concurrent lookups of one name get the same instance; useNop is read only
   * when a logger is created, so existing loggers keep their setting.
   */
  @Override
  public synchronized p20.b_2 a(String name) {
    DelegatingLogger logger = loggers.get(name);
    if (logger == null) {
      logger = new DelegatingLogger(name, eventQueue, useNop);
      loggers.put(name, logger);
    }

    return logger;
  }

  /**
   * After clearing, the next lookup creates a new logger, while loggers handed out earlier still
   * hold the same, now emptied, queue.
   */
  public synchronized void reset() {
    loggers.clear();
    eventQueue.clear();
  }
}
