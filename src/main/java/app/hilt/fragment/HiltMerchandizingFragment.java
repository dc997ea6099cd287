/*
 * Base for the merchandizing fragment that wires it into Hilt dependency injection. The component
 * manager is created lazily and then shared. A Hilt context wrapper replaces the host context for
 * getContext and for layout inflation. Both onAttach overloads inject through generatedComponent
 * only once per instance. The concrete instance must be a MerchandizingFragment, since injection
 * casts this to it.
 */
package app.hilt.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltMerchandizingFragment extends RefreshableFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock ensures only one manager is created when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Created once; later calls keep the first wrapper and the flag read with it.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedFromContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null like a detached fragment.
        // Otherwise callers get the wrapper, never the raw host context.
        if (super.getContext() == null && !injectedFromContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so injected view models can be built for this
        // fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag limits injection to one run even when both attach callbacks fire or the
        // fragment attaches again.
        if (!injected) {
            injected = true;
            ((app.hilt.fragment.MerchandizingFragmentInjector) (generatedComponent())).injectMerchandizingFragment((com.soltator.marketsection.MerchandizingFragment) (this));
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        android.view.LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone bound to a wrapper so inflated views can reach this fragment's
        // component.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is reattached to an activity other than
        // the one its existing wrapper belongs to.
        dagger.hilt.internal.Preconditions.checkState((contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((app.hilt.fragment.MerchandizingFragmentInjector) (generatedComponent())).injectMerchandizingFragment((com.soltator.marketsection.MerchandizingFragment) (this));
        }
    }

    /**
     * Filled by initContextWrapper and read by getContext; they stay null and false until the
     * first attach or getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injectedFromContext;
}
