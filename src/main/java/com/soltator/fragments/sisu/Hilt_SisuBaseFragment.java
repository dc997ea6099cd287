package com.soltator.fragments.sisu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's base for SisuBaseFragment: the fragment's component is made on first use, from its activity's,
 * and the fragment is injected once, when it is attached. A subclass with fields of its own overrides
 * inject().
 */
public abstract class Hilt_SisuBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    boolean injected;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SisuBaseFragmentInjector) generatedComponent()).injectSisuBaseFragment((SisuBaseFragment) this);
        }
    }
}
