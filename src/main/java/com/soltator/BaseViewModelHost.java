/*
 * Combines PrefsProvider, the core and startup injector interfaces, Hilt's FragmentGetContextFix
 * entry point, its activity-retained and service component builder entry points, and js.a_2 into
 * one abstract type. The type has no body, so each abstract method is left to a concrete subclass.
 */
package com.soltator;

import core.ApplicationInjector;
import core.ConfigInjector;
import core.CrashInjector;
import core.DatabaseInjector;
import core.DeepLinkInjector;
import core.ImageInjector;
import core.LocaleInjector;
import core.NetworkInjector;
import core.PushInjector;
import core.ReceiverInjector;
import core.WorkerInjector;

import startup.InitializerInjector;
import startup.MigrationInjector;

/**
 * PrefsProvider lives in this same package, which is why it needs no import.
 */
public abstract class BaseViewModelHost implements

        PrefsProvider,

        ApplicationInjector,

        ConfigInjector,

        CrashInjector,

        DatabaseInjector,

        DeepLinkInjector,

        ImageInjector,

        LocaleInjector,

        NetworkInjector,

        PushInjector,

        ReceiverInjector,

        WorkerInjector,

        InitializerInjector,

        MigrationInjector,

        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,

        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,

        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,

        js.a_2 {}
