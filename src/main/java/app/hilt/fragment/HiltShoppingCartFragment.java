/*
 * Hilt injection base for the shopping cart fragment, layered on MarketFragment.
 * generatedComponent lazily builds one component manager. getContext and layout inflation hand out
 * a Hilt context wrapper instead of the host context. Either onAttach overload triggers a single
 * injection into this instance. The object must actually be a ShoppingCartFragment, because
 * injection casts this to that type.
 */
package app.hilt.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltShoppingCartFragment extends com.soltator.marketsection.MarketFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read skips locking once the manager exists, and the locked recheck stops
        // two racing threads from each building one.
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
        // Only the first call creates the wrapper and records the flag from the base context.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedFromContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the flag is false; in every other
        // case it returns the wrapper.
        if (super.getContext() == null && !injectedFromContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory, which falls back on the inherited default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Guards against injecting twice when both attach overloads run.
        if (!injected) {
            injected = true;
            ((app.hilt.fragment.ShoppingCartFragmentInjector) (generatedComponent())).injectShoppingCartFragment((com.soltator.marketsection.ShoppingCartFragment) (this));
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        android.view.LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a wrapped context tied to this fragment's component.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if a wrapper already exists for a different activity,
        // since the fragment cannot be retained across activities.
        dagger.hilt.internal.Preconditions.checkState((contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((app.hilt.fragment.ShoppingCartFragmentInjector) (generatedComponent())).injectShoppingCartFragment((com.soltator.marketsection.ShoppingCartFragment) (this));
        }
    }

    /**
     * Both are written by initContextWrapper and consulted by getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injectedFromContext;
}
