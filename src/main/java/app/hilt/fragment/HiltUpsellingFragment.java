/*
 * Hilt injection base for the upselling fragment, built on LazyLoadingListFragment. It creates its
 * component manager lazily, serves a Hilt context wrapper from getContext and the layout inflater,
 * and injects once when either onAttach overload runs. The cast in injection requires the real
 * instance to be an UpsellingFragment. initContextWrapper is private here, so subclasses cannot
 * call it directly.
 */
package app.hilt.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltUpsellingFragment extends com.soltator.marketsection.LazyLoadingListFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field makes the lock-free check reliable. The inner recheck ensures exactly
        // one manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initContextWrapper() {
        // The wrapper and flag are fixed by the first call and never replaced.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedFromContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only for a missing host context with the flag false; otherwise the
        // wrapper is returned.
        if (super.getContext() == null && !injectedFromContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory with Hilt's, so injected view models resolve for
        // this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Set before injecting, so the second attach overload or a later attach skips it.
        if (!injected) {
            injected = true;
            ((app.hilt.fragment.UpsellingFragmentInjector) (generatedComponent())).injectUpsellingFragment((com.soltator.marketsection.UpsellingFragment) (this));
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        android.view.LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper for views inflated by this fragment.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the existing wrapper belongs to another activity than
        // the one now attaching.
        dagger.hilt.internal.Preconditions.checkState((contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((app.hilt.fragment.UpsellingFragmentInjector) (generatedComponent())).injectUpsellingFragment((com.soltator.marketsection.UpsellingFragment) (this));
        }
    }

    /**
     * Populated on the first initContextWrapper call and read by getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injectedFromContext;
}
