/*
 * Builds a new TaskImpl on every get() call from the current values of four providers: executor,
 * config, prefs and activity launcher.
 */
package app.callbacks;

import java.util.concurrent.Executor;

import di.Provider;
import factories.Factory;
import modules.ProviderModule;
import providers.ConfigProvider;
import sync.ActivityLauncher;

public final class TaskFactory implements Factory {
    public final Provider<Executor> executorProvider;
    public final Provider<PrefsProvider> prefsProvider;
    public final Provider<ConfigProvider> sessionProvider;

    public final Provider<ActivityLauncher> clientProvider;

    public TaskFactory(Provider<Executor> provider, Provider<ConfigProvider> provider2, ProviderModule provider3, Provider<ActivityLauncher> provider4) {
        this.executorProvider = provider;
        this.sessionProvider = provider2;
        // The ProviderModule is stored as the source for the PrefsProvider argument.
        this.prefsProvider = provider3;
        this.clientProvider = provider4;
    }

    @Override
    public final Object get() {
        // Arguments are passed to TaskImpl in the same order the constructor received the
        // providers.
        return new TaskImpl((Executor) this.executorProvider.get(), (ConfigProvider) this.sessionProvider.get(), (PrefsProvider) this.prefsProvider.get(), (ActivityLauncher) this.clientProvider.get());
    }
}
