/*
 * Supplies a fresh object on every get() call by resolving nine providers and passing their values
 * to the m_2 constructor. Seven providers come in through the constructor, and the two store
 * providers are fixed holder instances.
 */
package app.callbacks;

import android.content.Context;

import java.util.concurrent.Executor;

import di.Provider;
import factories.Factory;
import modules.ProviderModule;
import providers.ComponentProvider;
import providers.ConfigProvider;
import session.SessionHolder;
import stores.StoreDefaults;
import stores.StoreFactory;
import stores.StoreProvider;
import sync.ActivityLauncher;

public final class ServiceFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<SessionHolder> configProvider;
    public final Provider<StoreProvider> firstStore;
    public final Provider<ActivityLauncher> clientProvider;
    public final Provider<PrefsProvider> prefsProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<ConfigProvider> sessionProvider;
    public final Provider<StoreProvider> secondStore;
    public final Provider<ComponentProvider> repositoryProvider;



    /**
     * The ProviderModule is kept as the prefs provider, and the raw provider3 is kept as the
     * ConfigProvider source in sessionProvider.
     */
    public ServiceFactory(Provider<Context> provider, Provider<SessionHolder> provider2, Provider provider3, ProviderModule provider4, Provider<Executor> provider5, Provider<ActivityLauncher> provider6, Provider<ComponentProvider> provider7) {
        StoreDefaults storeDefaults = StoreDefaults.Holder.INSTANCE;
        StoreFactory storeFactory = StoreFactory.Holder.INSTANCE;
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.sessionProvider = provider3;
        this.prefsProvider = provider4;
        this.executorProvider = provider5;
        this.clientProvider = provider6;
        // Both store providers are singleton holders and are not taken from the constructor's
        // arguments.
        this.firstStore = storeDefaults;
        this.secondStore = storeFactory;
        this.repositoryProvider = provider7;
    }


    @Override
    public final Object get() {
        // Every provider's get() is called again on each call, so the new object receives current
        // values in the order context, session, config, prefs, executor, launcher, first store,
        // second store, component provider.
        return new m_2((Context) this.contextProvider.get(), (SessionHolder) this.configProvider.get(), (ConfigProvider) this.sessionProvider.get(), (PrefsProvider) this.prefsProvider.get(), (Executor) this.executorProvider.get(), (ActivityLauncher) this.clientProvider.get(), (StoreProvider) this.firstStore.get(), (StoreProvider) this.secondStore.get(), (ComponentProvider) this.repositoryProvider.get());
    }
}
