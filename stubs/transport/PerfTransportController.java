// Stand-in for Firebase Performance's TransportManager set-up state (Firebase Performance is not served): what its
// start-up fills in, and the events queued before it; queued events are handed on to update() like the others
// (events.VintageListController), kept in memory, nothing sent.
package transport;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import appcore.AppInstance;
import appstate.ForegroundMonitor;
import events.PendingEvent;
import events.VintageListController;
import perfconfig.PerfConfig;
import providers.TaskResult;
import telemetry.AppDescriptor;
import transportapi.TransportFactory;

public final class PerfTransportController extends VintageListController {
    public static final PerfTransportController INSTANCE = new PerfTransportController();

    public AppInstance app;
    public TaskResult<TransportFactory> transportFactoryProvider;
    public Context context;
    public String packageName;
    public PerfConfig configResolver;
    public EventRateLimiter rateLimiter;
    public ForegroundMonitor appStateMonitor;
    public LogTransport transport;
    public AppDescriptor.Builder appInfoBuilder;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final ConcurrentLinkedQueue<PendingEvent> pendingEvents = new ConcurrentLinkedQueue<>();
    public final Executor executor = Executors.newSingleThreadExecutor();
}
