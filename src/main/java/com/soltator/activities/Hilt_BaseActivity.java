package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's base for BaseActivity: the activity's component is made on first use, from the application's, and
 * the activity is injected once, as soon as it has a context (before onCreate). A subclass with fields of
 * its own overrides inject().
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_BaseActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** The app's view models come from ViewModelFactory's providers; others from the default factory. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((BaseActivityInjector) generatedComponent()).injectBaseActivity((BaseActivity) this);
        }
    }
}
