/*
 * Routes callbacks from many single-method listener interfaces to one stored target object, which
 * each method casts to the type it needs before delegating. Only onActivityResult and onSuccess
 * read kind to choose a branch; every other method ignores kind and always uses the same cast.
 * Both fields are final and set once in the constructor. If the target's type does not match what
 * the invoked method or chosen branch casts to, the call throws ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.Analytics;

import checkout.AddressScreen;

import client.ClientHelper;

import com.google.android.gms.auth.api.credentials.Credential;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.soltator.CoreApplication;
import com.soltator.activities.CommentFeedActivity;
import com.soltator.databasemanager.othermodels.ActivityVerb;
import com.soltator.databasemanager.othermodels.RequestStatusType;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.fragments.sisu.EnterEmailFragment;
import com.soltator.fragments.sisu.SisuBaseFragment;
import com.soltator.jsonModels.ActivityItemBase;
import com.soltator.marketsection.activities.BoxedContentActivity;
import com.soltator.restmanager.jsonModels.CommentBasic;
import com.soltator.usercorrections.fragments.SearchVintageResultsFragment;
import com.soltator.viewModels.SiSuViewModel;
import com.soltator.workers.SendFriendActionWorker;

import comments.EditCommentCallback;
import comments.PostCommentCallback;

import database.AppHolder;

import deferred.TaskResult;
import deferred.TaskUtils;

import friends.FriendRequestHandler;

import java.util.Objects;

import launcher.LauncherHelper;

import lists.ListScreen;

import network.NetworkUtils;

import progress.ProgressHelper;

import results.ResultListener;

import selection.SelectionRelay;

import sheets.SheetHelper;

import startup.TaskStarter;

import sync.ActivityLauncher;
import providers.ComponentProvider;

import tasks.CompletionCallback;
import com.google.android.gms.tasks.Task;
import tasks.TaskCallback;
import tasks.TaskOwner;

import tracking.AnalyticsEvents;

import app.orders.ui.AsyncHelper;
import utils.BillingHelper;
import util.CommentTextFactory;
import common.KeyboardUtils;
import app.orders.ui.MessageUtils;
import utils.ResultHandler;
import app.orders.ui.ShippingDestinationHelper;

import soltator.web.app.R;

import winelist.WineListState;
import winelist.WineListViewModel;

/**
 * Shared callback whose behaviour is picked by {@code kind}; {@code target} is the object the callback acts on.
 */
public final class CallbackDispatcher3 implements ActivityLauncher.Listener, TaskUtils.TaskListener, TaskOwner, TaskCallback, ActivityResultCallback, ResultListener, AsyncHelper.ApiListener, BillingHelper.BillingListener, ProgressHelper.ProgressListener, SheetHelper.SheetListener, ClientHelper.ClientListener, LauncherHelper.LauncherListener, ShippingDestinationHelper.ShippingCallback, ResultHandler.ResultListener {
    /**
     * onActivityResult handles 4, 5, 6, 7, 12 and 15 and onSuccess handles 9; any other value in
     * either method falls to its default branch, which casts target to BoxedContentActivity or
     * FriendRequestHandler.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the method being invoked casts it to for this kind.
     */
    public final Object target;

    /**
     * Arguments come in the order target, then kind, which is the reverse of the field
     * declarations.
     */
    public CallbackDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDataChanged() {
        ((ListScreen.AdapterHost) this.target).notifyDataSetChanged();
    }

    @Override
    public final void onQueryChanged(String str) {
        SearchVintageResultsFragment search_vintage_results_fragment_t = (SearchVintageResultsFragment) this.target;
        // The query is stored before the page load so that the load reads the new value.
        search_vintage_results_fragment_t.query = str;
        search_vintage_results_fragment_t.loadNextPage(0L);
    }

    @Override
    public final void onAvailable(TaskResult taskResult) {
        WineListViewModel wine_list_view_model_t = (WineListViewModel) this.target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        // The value taken from the task result is cast to WineListState and replaces the current
        // state held by the view model.
        wine_list_view_model_t.current.set((WineListState) taskResult.get());
    }

    @Override
    public final void onSelection(String key, String label) {
        ((SelectionRelay) this.target).host.onSelection(key, label);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kinds 4 to 7 hand the raw result object to the payment library's callbacks, while 12, 15
        // and the default branch expect an ActivityResult.
        switch (this.kind) {
            case 4:
                GooglePayLauncher.a((GooglePayLauncher.ResultCallback) this.target, (GooglePayLauncher.Result) obj);
                return;
            case 5:
                ((PaymentLauncher.PaymentResultCallback) this.target).onPaymentResult((PaymentResult) obj);
                return;
            case 6:
                PaymentSheetViewModel.d((PaymentSheetViewModel) this.target, (LinkActivityResult) obj);
                return;
            case 7:
                ((DefaultFlowController) this.target).onPaymentOptionResult$paymentsheet_release((PaymentOptionResult) obj);
                return;
            case 12: {
                AddressScreen addressScreen = (AddressScreen) this.target;
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK, so a cancelled screen leaves the address screen as it
                // is.
                if (result.getResultCode() == -1) {
                    addressScreen.refresh("Address Confirmation");
                }
                return;
            }
            case 15: {
                // The target must be an EnterEmailFragment, but it is used only through its
                // SisuBaseFragment view.
                SisuBaseFragment sisuBaseFragment = (EnterEmailFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    Credential credential;
                    // A result with no data intent gives a null credential, which the line below
                    // turns into an empty e-mail string.
                    if (data != null) {
                        credential = (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    } else {
                        credential = null;
                    }
                    // Puts the id of the picked credential into the e-mail field
                    SiSuViewModel model = sisuBaseFragment.getViewModel();
                    // postValue hands the value to the LiveData for delivery on the main thread,
                    // so observers see it later rather than at once.
                    model.email.postValue(credential != null ? credential.getId() : "");
                }
                return;
            }
            // Any kind not listed above, 0 for example, lands here.
            default: {
                BoxedContentActivity boxedContentActivity = (BoxedContentActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        Intent intent = new Intent();
                        // A new Intent carries back only the preferences_updated flag, read with a
                        // default of false, and none of the other extras from the result.
                        intent.putExtra("preferences_updated", data.getBooleanExtra("preferences_updated", false));
                        // The activity closes only on RESULT_OK with a data intent; otherwise it
                        // stays open.
                        boxedContentActivity.setResult(-1, intent);
                        boxedContentActivity.supportFinishAfterTransition();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 9:
                CommentFeedActivity app_compat_activity_t = (CommentFeedActivity) this.target;
                // Focus is cleared and the keyboard hidden before any check, so both happen even
                // when the text is empty or the device is offline.
                app_compat_activity_t.commentInput.clearFocus();
                KeyboardUtils.hideSoftKeyboard(app_compat_activity_t, app_compat_activity_t.commentInput);
                CommentBasic comment_model_t = app_compat_activity_t.editingComment;
                // A null editingComment means a new comment is being posted; otherwise the
                // existing comment is edited.
                if (comment_model_t == null) {
                    // Trimmed first, so text made only of whitespace sends nothing.
                    String strTrim = app_compat_activity_t.commentInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(strTrim)) {
                        // When offline, a message is shown and the method returns before any
                        // analytics event is tracked.
                        if (!NetworkUtils.isOnline()) {
                            MessageUtils.showMessage(app_compat_activity_t, R.string.not_online_message);
                            return;
                        }
                        app_compat_activity_t.analytics.track(AnalyticsEvents.Event.HOME_ACTIVATIONS_COMMENTS);
                        ActivityItemBase activityItemBase_t = app_compat_activity_t.activityItem;
                        if (activityItemBase_t != null && activityItemBase_t.verb == ActivityVerb.reviewed) {
                            Analytics analytics_t = app_compat_activity_t.analytics;
                            if (!Long.toString(CoreApplication.getCurrentUserId()).equals(CoreApplication.getCurrentUserId())) {
                                StringBuilder keyBuilder = new StringBuilder();
                                keyBuilder.append(CoreApplication.getCurrentUserId());
                                // The preference key is the current user id followed by the
                                // resource string, for example id 42 gives "42" plus that string.
                                keyBuilder.append(app_compat_activity_t.getString(R.string.has_commented_first_review));
                                String string_t = keyBuilder.toString();
                                // getBoolean defaults to true, so a key that was never written
                                // counts as not yet recorded and the analytics property gets set.
                                if (CoreApplication.instance.getPreferences().getBoolean(string_t, true)) {
                                    analytics_t.setProperty(app_compat_activity_t.getString(R.string.has_commented_first_review), Boolean.TRUE);
                                    android.support.v4.media.c_2.o(CoreApplication.instance, string_t, false);
                                }
                            }
                        }
                        // The trimmed text is wrapped by CommentTextFactory, and the response goes
                        // to a PostCommentCallback bound to this activity.
                        android.support.v4.media.c_2.g().postActivityComment(app_compat_activity_t.activityId, CommentTextFactory.getInstance().create(strTrim)).enqueue(new PostCommentCallback(app_compat_activity_t));
                        return;
                    }
                    return;
                }
                // Editing reads activityItem.id further down without a null check, so activityItem
                // must be set whenever editingComment is.
                long commentId = comment_model_t.id;
                String editedText = app_compat_activity_t.commentInput.getText().toString().trim();
                if (!TextUtils.isEmpty(editedText)) {
                    if (!NetworkUtils.isOnline()) {
                        MessageUtils.showMessage(app_compat_activity_t, R.string.not_online_message);
                        return;
                    } else {
                        android.support.v4.media.c_2.g().editActivityComment(app_compat_activity_t.activityItem.id, commentId, CommentTextFactory.getInstance().create(editedText)).enqueue(new EditCommentCallback(app_compat_activity_t));
                        return;
                    }
                }
                return;
            default:
                // Default branch: updates a friend's request status according to the user's
                // visibility, queues the worker action, and saves the user.
                FriendRequestHandler sendFriendActionWorkerKt_t = (FriendRequestHandler) this.target;
                SendFriendActionWorker.Action requested_t = SendFriendActionWorker.Action.REQUESTED;
                // An authorized user gets a pending status and a REQUESTED action; any other
                // visibility resets the status to none and sends UNREQUEST.
                if (UserVisibility.authorized.equals(sendFriendActionWorkerKt_t.user.getVisibility())) {
                    sendFriendActionWorkerKt_t.user.setRequest_status(RequestStatusType.pending);
                } else {
                    sendFriendActionWorkerKt_t.user.setRequest_status(RequestStatusType.none);
                    requested_t = SendFriendActionWorker.Action.UNREQUEST;
                }
                SendFriendActionWorker.schedule(sendFriendActionWorkerKt_t.user.getFriend_soltatorId(), requested_t);
                sendFriendActionWorkerKt_t.user.setScreen(2);
                // insertOrReplace overwrites any stored row for this user with the updated status
                // and screen.
                AppHolder.getDaoSession().getUsersFbFriendsDao().insertOrReplace(sendFriendActionWorkerKt_t.user);
                return;
        }
    }

    /**
     * Copies a finished Task's outcome into the CompletionCallback and always returns null.
     */
    @Override
    public final Object then(Task task) {
        CompletionCallback completion_callback_t = (CompletionCallback) this.target;
        if (task.isSuccessful()) {
            completion_callback_t.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception; if it does not, this throws
            // NullPointerException rather than passing null on.
            Objects.requireNonNull(exception);
            completion_callback_t.setException(exception);
        }
        return null;
    }

    /**
     * Ignores its argument and continues the chain with the task returned by TaskStarter.start().
     */
    @Override
    public final Task then(Object obj) {
        TaskStarter taskStarter = (TaskStarter) this.target;
        return taskStarter.start();
    }

    @Override
    public final Object execute() {
        // Delegates straight to the provider, so each call returns whatever provide() gives at
        // that moment.
        return ((ComponentProvider) this.target).provide();
    }
}
