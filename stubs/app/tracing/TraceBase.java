// Stand-in for the Firebase Performance class that holds the handle AppConfig reads (see ChannelKey).
package app.tracing;

import app.perf.ChannelKey;

public final class TraceBase {
    public static ChannelKey channelKey;
}
