package com.soltator;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

import java.util.Set;

/**
 * Hilt's view model component builder: each ViewModelProvider request for one of the app's view models makes a
 * ViewModelFactory with the request's saved state handle, and takes the view model from its provider map.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final ApplicationComponent singletonComponent;
    private final ActivityComponent activityRetainedComponent;
    private SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(ApplicationComponent singletonComponent, ActivityComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelFactory(singletonComponent, activityRetainedComponent, savedStateHandle);
    }

    /**
     * What an activity's or fragment's component gives Hilt (DefaultViewModelFactories' entry points): the view
     * models that the factory makes, by class name, and a builder for it; other view models get the default factory.
     */
    public static DefaultViewModelFactories.InternalFactoryFactory factoryFactory(ApplicationComponent singletonComponent,
            ActivityComponent activityRetainedComponent) {
        Application application = Contexts.getApplication(singletonComponent.contextModule.context);
        @SuppressWarnings("unchecked")
        Set<String> keys = new ViewModelFactory(singletonComponent, activityRetainedComponent, new SavedStateHandle()).a().keySet();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys,
                new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }
}
