// Stand-in for Crashlytics' analytics connector event logger (not served).
package logging;

import connector.AnalyticsBridge;

public final class ConnectorEventLogger {
    public final AnalyticsBridge connector;

    public ConnectorEventLogger(AnalyticsBridge connector) {
        this.connector = connector;
    }
}
