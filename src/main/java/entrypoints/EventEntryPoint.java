package entrypoints;

import dispatch.Dispatcher;

/** Hilt entry point to the app's signal dispatcher, implemented by the application component. */
public interface EventEntryPoint {
    Dispatcher signalDispatcher();
}
