package app.callbacks;

import java.util.concurrent.Executor;

import providers.ConfigProvider;
import sync.ActivityLauncher;

/** datatransport's WorkInitializer (its constructor is not public). */
public final class TaskImpl {
    public TaskImpl(Executor executor, ConfigProvider store, PrefsProvider scheduler, ActivityLauncher guard) {
    }
}
