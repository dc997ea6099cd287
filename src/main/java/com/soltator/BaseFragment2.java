/*
 * Gathers the fragment-level injector, listener and callback interfaces from the app.profile,
 * app.hilt.fragment, cellar, discover, explore, feed, notifications, ranking, settings, stories
 * and winery packages under one abstract type. It also adds Hilt's fragment view-model-factory
 * entry point and js.a_2. With an empty body it holds no state, and any concrete subclass must
 * implement the abstract methods of all these interfaces.
 */
package com.soltator;

import app.profile.BadgesInjector;
import app.profile.DecimalReviewCallback;
import app.profile.FindFriendsListener;
import app.profile.FollowersInjector;
import app.profile.HomeFeedCallback;
import app.profile.ProfileSelectionListener;
import app.profile.ReviewActionsCallback;
import app.profile.ScanningFragmentListener;
import app.profile.UserStatsInjector;
import app.profile.UserWinesInjector;
import app.profile.WishlistInjector;

import app.hilt.fragment.MerchandizingFragmentInjector;
import app.hilt.fragment.ShoppingCartFragmentInjector;
import app.hilt.fragment.ShoppingCartsOverviewFragmentInjector;
import app.hilt.fragment.UpsellingFragmentInjector;

import cellar.CellarInjector;

import discover.DiscoverPageInjector;

import explore.ExploreInjector;
import explore.FilterInjector;
import explore.MapInjector;
import explore.StyleInjector;

import feed.FeedInjector;

import notifications.InboxInjector;

import ranking.LeaderboardInjector;
import ranking.RankingInjector;
import ranking.RegionRankInjector;
import ranking.StyleRankInjector;

import settings.PreferencesInjector;

import stories.StoryFragmentInjector;

import winery.WineryPageInjector;

/**
 * Unlike BaseEntryPoint, this list has no component-builder entry point, only the fragment
 * view-model-factory one. Changing the list changes what every concrete subclass must provide.
 */
public abstract class BaseFragment2 implements

        FeedInjector,

        ExploreInjector,

        FilterInjector,

        MapInjector,

        StyleInjector,

        BadgesInjector,

        DecimalReviewCallback,

        FindFriendsListener,

        HomeFeedCallback,

        ProfileSelectionListener,

        FollowersInjector,

        ReviewActionsCallback,

        ScanningFragmentListener,

        WishlistInjector,

        UserStatsInjector,

        UserWinesInjector,

        LeaderboardInjector,

        RankingInjector,

        RegionRankInjector,

        StyleRankInjector,

        MerchandizingFragmentInjector,

        ShoppingCartFragmentInjector,

        ShoppingCartsOverviewFragmentInjector,

        UpsellingFragmentInjector,

        DiscoverPageInjector,

        InboxInjector,

        StoryFragmentInjector,

        PreferencesInjector,

        WineryPageInjector,

        CellarInjector,

        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,

        js.a_2 {}
