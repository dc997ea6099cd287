/*
 * Hilt injection base for the shopping carts overview fragment, extending the plain androidx
 * Fragment. A lazily created component manager supplies the injector, and a context wrapper stands
 * in for the host context in getContext and inflation. Injection runs once, on whichever onAttach
 * overload fires first. Unlike the sibling bases, onAttach(Context) is not final here, so a
 * subclass can override it but must call super or injection never happens.
 */
package app.hilt.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltShoppingCartsOverviewFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked volatile check keeps later calls cheap. The synchronized recheck guarantees
        // a single manager even under concurrent first calls.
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
        // A no-op once the wrapper exists, so repeated calls keep the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedFromContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Mirrors a detached fragment by returning null when there is no host context and the flag
        // is false.
        if (super.getContext() == null && !injectedFromContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the inherited default, so view model lookups go through
        // injection.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // injected makes this one-shot per instance across both attach paths.
        if (!injected) {
            injected = true;
            ((app.hilt.fragment.ShoppingCartsOverviewFragmentInjector) (generatedComponent())).injectShoppingCartsOverviewFragment((com.soltator.marketsection.ShoppingCartsOverviewFragment) (this));
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        android.view.LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper so inflated views can be injected from this
        // fragment.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Rejects reattachment to a different activity with IllegalStateException while the
        // existing wrapper is still kept.
        dagger.hilt.internal.Preconditions.checkState((contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((app.hilt.fragment.ShoppingCartsOverviewFragmentInjector) (generatedComponent())).injectShoppingCartsOverviewFragment((com.soltator.marketsection.ShoppingCartsOverviewFragment) (this));
        }
    }

    /**
     * Set lazily by initContextWrapper; getContext depends on both.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injectedFromContext;
}
