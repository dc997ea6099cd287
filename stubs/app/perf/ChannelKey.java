// Stand-in for an internal Firebase Performance handle under the name the app's code uses; AppConfig reads it
// (TraceBase.channelKey) and does nothing with it.
package app.perf;

public final class ChannelKey {
}
