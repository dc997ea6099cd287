/*
 * Gathers Hilt activity-retained component and entry-point interfaces plus js.a_2 into one
 * abstract type whose subclasses implement every abstract method.
 */
package com.soltator;

public abstract class BaseActivity2 implements

        dagger.hilt.android.components.ActivityRetainedComponent,

        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,

        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,

        js.a_2 {}
