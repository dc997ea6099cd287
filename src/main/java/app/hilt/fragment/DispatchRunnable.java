/*
 * Bundles small deferred jobs into one Runnable whose int action chooses what to run against an
 * untyped target, so callers can post it to a handler, executor or UI thread without a separate
 * class for each job. Each branch casts target to the type it expects and reaches into that
 * object's public fields. The jobs are: clearing refresh state, opening an explainer screen with a
 * scene transition, reveal animations, a subscription fetch handed back through DispatchTask,
 * creating an unregistered user, refreshing results and requesting renders. The action and target
 * pair is set at construction and never changes.
 */
package app.hilt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.RegionsTabAdapter;
import app.ui.listeners.IxdaTixHelper;
import app.orders.ui.KeyboardUtils;
import orders.RegistrationFlags;
import app.dispatch4.DispatchTask;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import app.analytics.AnalyticsTrackerEntryPoint;
import entrypoints.EventEntryPoint;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.activities.TasteProfileSearchSignalBaseActivity;
import com.soltator.marketsection.activities.TasteProfileSearchSignalExplainerActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.startup.AnalysisInitializer;
import com.soltator.usercorrections.fragments.SearchVintageResultsFragment;
import com.soltator.views.InactiveCircleAnimationView;
import com.soltator.views.ShimmerView;
import com.soltator.views.StardustTextureView;
import com.soltator.wine_adventure.fragments.WineAdventureChapterFragment;
import com.soltator.workers.DownloadUserWineDataWorker;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

import market.MarketSettingsProvider;
import settings.UserDataManager;

import session.UserSession;

import locale.LocaleUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import adventure.AdventureScene;
import presenters.VintageResultsPresenter;
import signals.NewUserSignal;
import events.UserCreationFailedEvent;
import events.UserCreatedEvent;
import androidx.core.app.ActivityOptionsCompat;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 8 each have their own case, and any other value,
     * including negatives, falls to the default render request.
     */
    public final int action;
    /**
     * Cast to a different type in each case, so it must match the action given; a mismatch throws
     * ClassCastException only when run executes.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    // Runs one of several posted tasks, picked by action.
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((RefreshableFragment) this.target).refreshView.setInRefreshState(false);
                return;
            case 1:
                TasteProfileSearchSignalBaseActivity tasteProfileSearchSignalBaseActivity = (TasteProfileSearchSignalBaseActivity) this.target;
                // Options are built from the source activity so the explainer can play a scene
                // transition. The three tracking values and the search type are copied as extras
                // under fixed keys.
                Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(tasteProfileSearchSignalBaseActivity).toBundle();
                Intent intent = new Intent(tasteProfileSearchSignalBaseActivity, TasteProfileSearchSignalExplainerActivity.class);
                intent.putExtra("TRACKING_EVENT_SHOW", tasteProfileSearchSignalBaseActivity.getTrackingEventShow());
                intent.putExtra("TRACKING_EVENT_ACTION", tasteProfileSearchSignalBaseActivity.getTrackingEventAction());
                intent.putExtra("TRACKING_TYPE_NAME", tasteProfileSearchSignalBaseActivity.getTrackingTypeName());
                intent.putExtra("SEARCH_TYPE", tasteProfileSearchSignalBaseActivity.searchType);
                tasteProfileSearchSignalBaseActivity.startActivity(intent, options);
                return;
            case 2:
                UserPreferenceActivity userPreferenceActivity = (UserPreferenceActivity) this.target;
                ((StardustTextureView) userPreferenceActivity.binding.stardustView).expand();
                ((ViewPager2) userPreferenceActivity.binding.pager).animate().alpha(1.0f).start();
                return;
            case 3:
                RegionsTabAdapter regionsTabAdapter = (RegionsTabAdapter) this.target;
                IxdaTixManageActivity ixdaTixManageActivity = regionsTabAdapter.activity;
                // The fetch uses the ids of the activity's current item and subscription. The
                // result goes back to the UI thread as DispatchTask action 14 with the adapter, so
                // the adapter is only touched there.
                IxdaTixSubscriptionInfo fetchSubscriptionInfo = IxdaTixHelper.fetchSubscriptionInfo(ixdaTixManageActivity.ixdaTix.id, ixdaTixManageActivity.subscriptionInfo.id);
                regionsTabAdapter.activity.runOnUiThread(new DispatchTask(14, regionsTabAdapter, fetchSubscriptionInfo));
                return;
            case 4:
                Context context = (Context) this.target;
                // The tracker is resolved before the network calls because the success path needs
                // it at the end.
                Analytics tracker = ((AnalyticsTrackerEntryPoint) com.google.android.play.core.appupdate.d_2.a0(context, AnalyticsTrackerEntryPoint.class)).analyticsTracker();
                try {
                    LocaleUtils.getInstance();
                    // execute() runs each request synchronously, so action 4 blocks its thread and
                    // must run off the Android main thread. The flow is create, authenticate, set
                    // visibility to none, then store and notify. A failure at create, authenticate
                    // or settings posts UserCreationFailedEvent and stops.
                    Response response = LocaleUtils.getService().createUnregisteredUser(new HashMap<>()).execute();
                    if (response.isSuccessful()) {
                        UserBackend userBackend = (UserBackend) response.body();
                        // The failure event here carries the creation response, not the
                        // authenticate result.
                        if (!LocaleUtils.authenticate(userBackend.email, "").isSuccessful()) {
                            EventBus.getDefault().post(new UserCreationFailedEvent(response));
                            return;
                        }
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("visibility", "none");
                        LocaleUtils.getInstance();
                        // Server settings are updated before anything is stored locally, so a
                        // failed update leaves no user id in preferences.
                        Response settingsResponse = LocaleUtils.getService().updateUserSettings(userBackend.getId(), jsonObject).execute();
                        if (settingsResponse.isSuccessful()) {
                            UserBackend userBackend2 = (UserBackend) settingsResponse.body();
                            KeyboardUtils.onUserChanged(userBackend2);
                            LocaleUtils.setCurrentUser(userBackend2);
                            LocaleUtils.getInstance();
                            Response rolesResponse = LocaleUtils.getService().getUserRoles(CoreApplication.getCurrentUserId()).execute();
                            // A failed roles request is tolerated: roles stay unset and setup
                            // continues.
                            if (rolesResponse.isSuccessful()) {
                                UserSession.setRoles((List) rolesResponse.body());
                            }
                            long longValue = userBackend2.getId();
                            // Mirrors on the local object the visibility just sent to the server.
                            userBackend2.setVisibility(UserVisibility.none);
                            // commit() writes synchronously. The per-user key appends the id, so
                            // id 42 gives "new_user_my_wines42" and each account keeps its own
                            // flag.
                            CoreApplication.instance.getPreferences().edit().putLong("userId", longValue).commit();
                            CoreApplication.instance.getPreferences().edit().putBoolean("profile_modified", false).commit();
                            CoreApplication.instance.getPreferences().edit().putBoolean("new_user_my_wines" + longValue, true).commit();
                            CoreApplication.instance.getPreferences().edit().putBoolean("IS_NEWS_BADGE_TO_BE_SHOWED_FOR_NEW_USER", true).commit();
                            MarketSettingsProvider.reset();
                            DownloadUserWineDataWorker.enqueue();
                            ((EventEntryPoint) com.google.android.play.core.appupdate.d_2.a0(context.getApplicationContext(), EventEntryPoint.class)).signalDispatcher().dispatch(new NewUserSignal());
                            UserDataManager.getInstance().refresh();
                            tracker.setUserId(userBackend2.getId());
                            tracker.identify(userBackend2.getId());
                            tracker.setUserType(Analytics.UserType.UNREGISTERED);
                            // UserCreatedEvent is posted only after the id, session, worker and
                            // tracker are set, so subscribers see a complete user.
                            EventBus.getDefault().post(new UserCreatedEvent());
                            new AnalysisInitializer().create(CoreApplication.instance);
                            CoreApplication.instance.track(AnalyticsEvent.REGISTRATION);
                            RegistrationFlags.userCreated = true;
                        } else {
                            EventBus.getDefault().post(new UserCreationFailedEvent(settingsResponse));
                        }
                    } else {
                        EventBus.getDefault().post(new UserCreationFailedEvent(response));
                    }
                } catch (IOException unused) {
                    // An IOException from any call in the block posts the failure event with a
                    // null response, so subscribers must handle a missing response.
                    EventBus.getDefault().post(new UserCreationFailedEvent(null));
                }
                return;
            case 5:
                SearchVintageResultsFragment searchVintageResultsFragment = (SearchVintageResultsFragment) this.target;
                VintageResultsPresenter resultsPresenter = (VintageResultsPresenter) searchVintageResultsFragment.presenter;
                resultsPresenter.refresh(true);
                return;
            case 6:
                ((InactiveCircleAnimationView) this.target).invalidate();
                return;
            case 7:
                ShimmerView.a((ShimmerView) this.target);
                return;
            case 8:
                AdventureScene scene = ((WineAdventureChapterFragment) this.target).scene;
                // Render requests hold the scene's monitor so they run one at a time with any
                // other code that synchronizes on the same scene. Action 8 drives the primary
                // renderer and the default drives the secondary.
                synchronized (scene) {
                    scene.primaryRenderer.requestRender();
                }
                return;
            default:
                // Here target must be the scene itself, not a fragment as in action 8.
                AdventureScene adventureScene = (AdventureScene) this.target;
                synchronized (adventureScene) {
                    adventureScene.secondaryRenderer.requestRender();
                }
                return;
        }
    }
}
