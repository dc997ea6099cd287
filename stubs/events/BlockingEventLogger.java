// Stand-in for Crashlytics' blocking analytics event logger (not served): events go to the logger,
// waits measured in the given unit.
package events;

import java.util.concurrent.TimeUnit;

import logging.ConnectorEventLogger;

public final class BlockingEventLogger {
    public final ConnectorEventLogger logger;
    public final TimeUnit unit;

    public BlockingEventLogger(ConnectorEventLogger logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
