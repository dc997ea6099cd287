/*
 * Holds the app-wide object graph. Each provider builds its object on first get and, except the
 * WorkManager one, returns that same object afterwards. Providers chain lazily: a Localizer needs
 * the TweakStore, which needs the shared preferences, which need the application context from the
 * context module. Activity-retained and service components come from builders that this component
 * hands out. The entry-point methods let code outside injection read the cached analytics, tweak
 * store, preferences and dispatcher.
 */
package com.soltator;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import analytics.Analytics;
import com.soltator.retrofit.SoltatorGoRestInterface;
import locale.LocaleUtils;
import search.SearchLoader;
import app.analytics.AnalyticsTrackerEntryPoint;
import app.analytics.PreferencesEntryPoint;
import app.orders.ui.Localizer;
import app.orders.ui.TweakStore;
import app.tweaks.TweakStoreEntryPoint;
import dispatch.Dispatcher;
import entrypoints.EventEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application (singleton) component that CoreApplication creates: one provider per app-wide object, each
 * made once on first use, and the builders of the activity-retained and service components below it.
 */
public final class ApplicationComponent extends BaseViewModelHost
        implements AnalyticsTrackerEntryPoint, TweakStoreEntryPoint, PreferencesEntryPoint, EventEntryPoint {

    /** The application, as the context module provides it. */
    public static final class ContextModule {
        public final Context context;

        public ContextModule(Context context) {
            this.context = context;
        }
    }

    public final ContextModule contextModule;
    public final Provider<SoltatorGoRestInterface> restInterfaceProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Analytics> analyticsTrackerProvider;
    public final Provider<TweakStore> tweakStoreProvider;
    public final Provider<Localizer> localizerProvider;
    /** The app's background job queue. */
    public final Provider<SearchLoader> searchLoaderProvider;
    /** Named for sign-in; what it provides is the WorkManager that the sign-in flow queues its work on. */
    public final Provider<WorkManager> signInManagerProvider;
    /**
     * This is initialized with its declaration, before the constructor body runs; DoubleCheck
     * makes one Dispatcher on the first get and returns it after that.
     */
    public final Provider<Dispatcher> signalDispatcherProvider = DoubleCheck.provider(Dispatcher::new);

    public ApplicationComponent(Application application) {
        // contextModule must be set before any provider's get runs, because the preferences and
        // WorkManager lambdas read it when they are called, not when they are created.
        contextModule = new ContextModule(application);
        restInterfaceProvider = DoubleCheck.provider(LocaleUtils::getApi);
        preferencesProvider = DoubleCheck.provider(() -> CoreApplication.defaultPreferences(contextModule.context));
        analyticsTrackerProvider = DoubleCheck.provider(Analytics::getInstance);
        // These are chained through cached providers. The first localizer get, for example, builds
        // the preferences, then a TweakStore over them, then the Localizer, and later gets of any
        // of the three return those same objects.
        tweakStoreProvider = DoubleCheck.provider(() -> new TweakStore(preferencesProvider.get()));
        localizerProvider = DoubleCheck.provider(() -> new Localizer(tweakStoreProvider.get()));
        searchLoaderProvider = DoubleCheck.provider(SearchLoader::new);
        // This is not wrapped in DoubleCheck, so every get calls WorkManager.getInstance with the
        // application context again.
        signInManagerProvider = () -> WorkManager.getInstance(contextModule.context);
    }

    @Override
    public void injectCoreApplication(CoreApplication application) {
        // Sets CoreApplication's two @Inject fields; CoreApplication's onCreate calls this through
        // its ApplicationInjector cast.
        application.sharedPreferences = preferencesProvider.get();
        application.analytics = analyticsTrackerProvider.get();
    }

    @Override
    public Analytics analyticsTracker() {
        return analyticsTrackerProvider.get();
    }

    @Override
    public TweakStore tweakStore() {
        return tweakStoreProvider.get();
    }

    @Override
    public SharedPreferences preferences() {
        return preferencesProvider.get();
    }

    @Override
    public Dispatcher signalDispatcher() {
        return signalDispatcherProvider.get();
    }

    /** Hilt's fragment getContext() fix stays on: no module disables it. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build makes a new ActivityComponent that holds this application component.
        return () -> new ActivityComponent(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                // The service argument is dropped, and every build returns a new ServiceCImpl that
                // holds no state.
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceCImpl();
            }
        };
    }

    /** The service component; the service injectors get their methods with the services. */
    public static final class ServiceCImpl extends BaseService implements ServiceComponent {
    }
}
