// Stand-in for Firebase Performance's log transport (Firebase Performance is not served): the transport source and
// the log source name events would go under; nothing is sent.
package transport;

import logging.ChannelKey;
import providers.TaskResult;
import transportapi.TransportFactory;

public final class LogTransport {
    public static final ChannelKey logger = new ChannelKey("FirebasePerformance");

    public final TaskResult<TransportFactory> factoryProvider;
    public final String logSourceName;

    public LogTransport(TaskResult<TransportFactory> factoryProvider, String logSourceName) {
        this.factoryProvider = factoryProvider;
        this.logSourceName = logSourceName;
    }
}
