/*
 * Builds the per-activity and per-fragment object graph beneath the application component and
 * fills screens' fields from it. Hilt asks this retained component for an activity builder. The
 * ActivityCImpl it builds keeps both the retained and the application component, and hands out
 * fragment builders whose FragmentCImpl reaches providers only through its activity component.
 * Every injector reads the application component's cached providers, so screens share one instance
 * of each provided object; only the EventBus and remote-config fields come from static accessors
 * instead. Activities and their fragments get view-model factories built from the same two
 * components.
 */
package com.soltator;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.soltator.activities.BaseActivity;
import com.soltator.activities.BaseActivityInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The activity-retained component: one per activity, kept across configuration changes, made by the
 * application component. It builds the component of each activity instance ({@link ActivityCImpl}), which
 * builds the component of each of its fragments ({@link FragmentCImpl}); their injectors set a screen's
 * fields from the application component's providers.
 */
public final class ActivityComponent extends BaseActivity2 {
    public final ApplicationComponent singletonComponent;
    /**
     * Created with the component, so one lifecycle object lasts as long as this retained
     * component, across the activity instances it serves.
     */
    private final ActivityRetainedLifecycle lifecycle =
            (ActivityRetainedLifecycle) ActivityRetainedComponentManager_Lifecycle_Factory.create().get();

    public ActivityComponent(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a fresh builder. activity() must be called before build(), since build
        // passes on whatever activity was last set, or null when none was.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // The new activity component keeps this retained component, so an activity
                // instance recreated after a configuration change still reaches the same retained
                // lifecycle.
                return new ActivityCImpl(ActivityComponent.this, activity);
            }
        };
    }

    /** The component of one activity. */
    public static final class ActivityCImpl extends BaseEntryPoint implements dagger.hilt.android.components.ActivityComponent,
            BaseActivityInjector, app.callbacks2.ActivityComponent {
        public final ApplicationComponent singletonComponent;
        public final ActivityComponent retainedComponent;
        public final Activity activity;

        ActivityCImpl(ActivityComponent retainedComponent, Activity activity) {
            // Copying the application component here lets the injectors reach its providers in one
            // step, without going through the retained component for every field.
            this.singletonComponent = retainedComponent.singletonComponent;
            this.retainedComponent = retainedComponent;
            this.activity = activity;
        }

        /** The activity's view models come from ViewModelFactory's providers. */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // factoryFactory runs on every request, so each call builds a new
            // InternalFactoryFactory with its view-model key set rather than reusing a cached one.
            return ViewModelCBuilder.factoryFactory(singletonComponent, retainedComponent);
        }

        @Override
        public void apply(com.soltator.activities.VintageDetailsActivity activity) {
            // This activity gets only the fields shared by every BaseActivity; nothing specific to
            // it is injected.
            injectBaseActivity(activity);
        }

        @Override
        public void injectBaseActivity(BaseActivity activity) {
            // Each provider is DoubleCheck-cached in the application component, so every activity
            // receives the same preferences, analytics and localizer objects.
            activity.preferences = singletonComponent.preferencesProvider.get();
            activity.analytics = singletonComponent.analyticsTrackerProvider.get();
            activity.analysis = singletonComponent.localizerProvider.get();
        }

        @Override
        public void inject(com.soltator.activities.MagicLinkActivity activity) {
            activity.prefs = singletonComponent.preferencesProvider.get();
            activity.analytics = singletonComponent.analyticsTrackerProvider.get();
            activity.apiService = singletonComponent.restInterfaceProvider.get();
            // This field is not taken from a provider of the component; it is read from
            // AppConfig's static accessor.
            activity.remoteConfig = app.orders.ui.AppConfig.getInstance();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Like the activity builder, this returns a fresh builder per call, and fragment()
            // must be called before build().
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // The fragment component keeps the activity component, which is its only route
                    // to the application component's providers.
                    return new FragmentCImpl(ActivityCImpl.this, fragment);
                }
            };
        }
    }

    /** The component of one fragment. */
    public static final class FragmentCImpl extends BaseFragment2 implements FragmentComponent,
            com.soltator.fragments.sisu.SisuBaseFragmentInjector,
            com.soltator.fragments.sisu.UserLandingFragmentInjector {
        public final ActivityCImpl activityComponent;
        public final Fragment fragment;

        FragmentCImpl(ActivityCImpl activityComponent, Fragment fragment) {
            this.activityComponent = activityComponent;
            this.fragment = fragment;
        }

        /** The fragment's view models come from ViewModelFactory's providers, as its activity's do. */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegating keeps fragment and activity view models built from the same application
            // and retained components.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectReviewActions(com.soltator.fragments.ReviewActionsFragment fragment) {
            fragment.api = activityComponent.singletonComponent.restInterfaceProvider.get();
        }

        /**
         * This injector is empty, as are attachScanningFragment and the shopping-cart,
         * carts-overview and upselling injectors below, so these fragments get no fields set by
         * their component.
         */
        @Override
        public void injectDecimalReview(com.soltator.fragments.DecimalReviewFragment fragment) {
        }

        @Override
        public void attachScanningFragment(com.soltator.fragments.ScanningFragment fragment) {
        }

        @Override
        public void injectHomeFeed(com.soltator.fragments.HomeFeedFragment fragment) {
            fragment.prefs = activityComponent.singletonComponent.preferencesProvider.get();
            fragment.restInterface = activityComponent.singletonComponent.restInterfaceProvider.get();
            // The event source is EventBus's process-wide default instance rather than a component
            // provider, so every fragment injected here shares that one bus.
            fragment.refreshEventSource = org.greenrobot.eventbus.EventBus.getDefault();
        }

        @Override
        public void onProfileSelected(com.soltator.fragments.ProfileFragment fragment) {
            // The field named sessionManager receives the Localizer from the localizer provider.
            fragment.sessionManager = activityComponent.singletonComponent.localizerProvider.get();
            fragment.restApi = activityComponent.singletonComponent.restInterfaceProvider.get();
            fragment.prefs = activityComponent.singletonComponent.preferencesProvider.get();
            fragment.analytics = activityComponent.singletonComponent.analyticsTrackerProvider.get();
            fragment.eventDispatcher = org.greenrobot.eventbus.EventBus.getDefault();
        }

        @Override
        public void onFindFriendsReady(com.soltator.fragments.FindFriendsFragment fragment) {
            fragment.restApi = activityComponent.singletonComponent.restInterfaceProvider.get();
        }

        @Override
        public void injectShoppingCartFragment(com.soltator.marketsection.ShoppingCartFragment fragment) {
        }

        @Override
        public void injectShoppingCartsOverviewFragment(com.soltator.marketsection.ShoppingCartsOverviewFragment fragment) {
        }

        @Override
        public void injectUpsellingFragment(com.soltator.marketsection.UpsellingFragment fragment) {
        }

        @Override
        public void injectMerchandizingFragment(com.soltator.marketsection.MerchandizingFragment fragment) {
            fragment.localizer = activityComponent.singletonComponent.localizerProvider.get();
        }

        @Override
        public void injectSisuBaseFragment(com.soltator.fragments.sisu.SisuBaseFragment fragment) {
            // These are set through setters rather than fields; they are the same cached tracker
            // and preferences that activities get.
            fragment.setTracker(activityComponent.singletonComponent.analyticsTrackerProvider.get());
            fragment.setSharedPreferences(activityComponent.singletonComponent.preferencesProvider.get());
        }

        @Override
        public void injectUserLandingFragment(com.soltator.fragments.sisu.UserLandingFragment fragment) {
            // Only the analysis object is set here. The tracker and preferences come from
            // injectSisuBaseFragment, which this injector does not call.
            fragment.setAnalysis(activityComponent.singletonComponent.localizerProvider.get());
        }
    }
}
