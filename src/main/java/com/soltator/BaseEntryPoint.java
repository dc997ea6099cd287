/*
 * Collects the activity-level injector and callback interfaces from the app.ui, app.callbacks2,
 * camera, editorial, purchase and stories packages into one abstract type. It also adds Hilt's
 * activity view-model-factory entry point, its fragment-component-builder entry point and js.a_2.
 * The class body is empty, so it adds no state or behaviour of its own. A concrete subclass has to
 * supply every abstract method these interfaces declare.
 */
package com.soltator;

import app.ui.SignInInjector;
import app.ui.SignUpInjector;
import app.ui.SplashInjector;
import app.ui.StoriesInjector;
import app.ui.TopListInjector;
import app.ui.WineryInjector;

import app.callbacks2.AboutInjector;
import app.callbacks2.AccountInjector;
import app.callbacks2.BillingInjector;
import app.callbacks2.CaptureInjector;
import app.callbacks2.CropInjector;
import app.callbacks2.DeliveryInjector;
import app.callbacks2.DiscoverInjector;
import app.callbacks2.EditorialInjector;
import app.callbacks2.LocationInjector;
import app.callbacks2.MainInjector;
import app.callbacks2.NotificationsInjector;
import app.callbacks2.OrderInjector;
import app.callbacks2.ProfileInjector;
import app.callbacks2.RankInjector;
import app.callbacks2.SettingsInjector;
import app.callbacks2.VintageDetailsCallback;

import camera.CameraInjector;
import camera.ScanInjector;

import editorial.ArticleInjector;
import editorial.NoteInjector;

import purchase.AddressInjector;
import purchase.CartInjector;
import purchase.PaymentInjector;
import purchase.ReceiptInjector;

import stories.StoryActivityInjector;

/**
 * Adding or removing an interface in this list changes what each concrete subclass must implement.
 * A single subclass instance satisfies all of these types at once, so code expecting any one of
 * them can receive it.
 */
public abstract class BaseEntryPoint implements

        AboutInjector,

        AccountInjector,

        BillingInjector,

        CaptureInjector,

        CropInjector,

        DeliveryInjector,

        DiscoverInjector,

        EditorialInjector,

        LocationInjector,

        MainInjector,

        NotificationsInjector,

        OrderInjector,

        ProfileInjector,

        RankInjector,

        SettingsInjector,

        VintageDetailsCallback,

        ArticleInjector,

        NoteInjector,

        AddressInjector,

        CartInjector,

        PaymentInjector,

        ReceiptInjector,

        SplashInjector,

        SignInInjector,

        SignUpInjector,

        StoriesInjector,

        TopListInjector,

        WineryInjector,

        StoryActivityInjector,

        CameraInjector,

        ScanInjector,

        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,

        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,

        js.a_2 {}
