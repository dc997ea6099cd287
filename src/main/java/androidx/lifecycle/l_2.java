/*
 * Runs one of many deferred UI, data and network actions, chosen by an integer kind and applied to
 * two untyped objects. The constructor only stores the kind, a receiver and an argument. run()
 * switches on the kind, casts both objects to the types that branch expects and performs the
 * action. Some branches hand follow-up work to another thread or view: kind 21 reads the database,
 * then posts a new instance of kind 22 on a rating bar to update views, and kinds 15 and 16 hand
 * their results to UI-thread or handler runnables. The kind must match the objects passed in, or
 * the casts in run() throw ClassCastException.
 */
package androidx.lifecycle;

import android.accounts.Account;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.window.layout.WindowLayoutInfo;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.bolts.TaskCompletionSource;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.util.Timer;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;
import com.soltator.CoreApplication;
import com.soltator.activities.SearchWineActivity;
import com.soltator.camera.ImportPictureActivity;
import com.soltator.camera.ImportProfilePictureActivity;
import com.soltator.checkout.R;
import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.checkout.activities.IxdaTixSubscribeCallback;
import com.soltator.databasemanager.othermodels.Challenge;
import com.soltator.databasemanager.othermodels.Statistics;
import com.soltator.databasemanager.models.GrapeDao;
import com.soltator.databasemanager.models.StatisticsStatus;
import com.soltator.databasemanager.models.UserAdventure;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.firebase.FcmListenerService;
import com.soltator.jsonModels.BasicUser;
import com.soltator.jsonModels.BoxPreview;
import com.soltator.jsonModels.IxdaTixBody;
import com.soltator.jsonModels.IxdaTixItem;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.activities.PageDetailBaseActivity;
import com.soltator.marketsection.activities.RegionPageDetailActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.marketsection.fragments.MixedCaseFragment;
import com.soltator.restmanager.jsonModels.MixedCase;
import com.soltator.restmanager.jsonModels.MixedContent;
import com.soltator.restmanager.models.RegionBackend;
import com.soltator.restmanager.models.VintageBackend;
import com.soltator.viewmodels.CapturePostPhotoViewModel;
import com.soltator.viewmodels.PostUserStoryViewModel;
import com.soltator.views.PicassoHelper;
import com.soltator.workers.ConnectedWorker;
import com.soltator.workers.UpdateUserPhotoWorker;

import app.ui2.FriendsAdapter;
import app.ui2.UserItem;
import app.ui2.MultiActionCallback;
import app.ui2.VintageListAdapter;
import app.orders.ui.GoogleSignInHelper;
import app.orders.ui.StatusRunnable;
import app.tasks.ApiTask;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import app.dispatch2.NoOpCallback;
import challenges.ChallengeManager;
import collect.DataMap;
import collectors.TraceCollector;
import logging.ErrorLogger;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import events.PendingEvent;
import events.VintageListController;
import exif.ExifReader;
import helpers.ImageFileHelper;
import helpers.ImageStorage;
import helpers.StatisticsUtils;
import holders.VintageViewHolder;
import imaging.ImageTransformation;
import imaging.PicassoInstance;
import imaging.PicassoRequestCreator;
import lists.DualListAdapter;
import logging.ChannelKey;
import mapview.MapReadyCallback;
import network.NetworkUtils;
import app.ui.ExploreResultCallback;
import pagecallbacks.SubscriptionInfoCallback;
import pairs.ValuePair;
import patterns.TextPatterns;
import permissions.PermissionHelper;
import com.soltator.fragments.FindFriendsFragment;
import com.soltator.fragments.ProfileFragment;
import runnables.PostedRunnable;
import sections.GrapeListSection;
import sections.HeaderActions;
import sections.RegionListSection;
import sections.StatisticsSection;
import spans.Span;
import database.AppHolder;
import sync.SyncHelper;
import uithread.CallbackRunnable;
import tasks.UiRunnable;
import androidx.work.ExistingWorkPolicy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Pattern;

public final class l_2 implements Runnable {
    /**
     * Selects the switch branch in run(): kinds 0 to 25 each have their own branch, and any other
     * value goes to the default branch.
     */
    public final int a;
    /**
     * Receiver for the chosen branch, cast to whatever type that branch needs; a few branches use
     * it as plain data instead, such as a Uri in kind 23 or a list in kind 24.
     */
    public final Object b;
    /**
     * Argument for the chosen branch, cast in the same way; kind 4 never reads it, and kind 5
     * reads only this slot.
     */
    public final Object c;

    /**
     * Only stores the three values; no type is checked until run() casts them.
     */
    public l_2(int kind, Object target, Object argument) {
        a = kind;
        b = target;
        c = argument;
    }

    /**
     * Every branch ends in a return or a throw, so no branch falls through into the next. The
     * locals declared before the switch start as null or false and are set only by the branches
     * that use them; for example, preview stays null in kind 10 when no case is selected.
     */
    @Override
    public final void run() {
        int kind = a;
        Account account = null;
        BoxPreview preview = null;
        String message = null;
        boolean firstPage = false;
        switch (kind) {
            case 0:
                {
                    m_2 dispatchQueue = (m_2) b;
                    Runnable runnable = (Runnable) this.c;
                    // offer returns false rather than blocking when queue d refuses the runnable,
                    // and that refusal becomes an IllegalStateException instead of a lost
                    // runnable.
                    if (!dispatchQueue.d.offer(runnable)) {
                        String error = "cannot enqueue any more runnables".toString();
                        throw new IllegalStateException(error);
                    }
                    // a() is called only after the runnable has been accepted into d.
                    dispatchQueue.a();
                    return;
                }
            case 1:
                {
                    ((NoOpCallback) b).getClass();
                    new ArrayList<>(0);
                    throw null;
                }
            case 2:
                {
                    androidx.window.layout.t_2.b_2 callbackWrapper = (androidx.window.layout.t_2.b_2) b;
                    WindowLayoutInfo newLayoutInfo = (WindowLayoutInfo) this.c;
                    // Hands the new layout info unchanged to the wrapper's consumer c.
                    callbackWrapper.c.accept(newLayoutInfo);
                    return;
                }
            case 3:
                ((AccessTokenManager) b).refreshCurrentAccessToken((AccessToken.AccessTokenRefreshCallback) this.c);
                return;
            case 4:
                ((ViewIndexer) b).schedule();
                return;
            case 5:
                ((TaskCompletionSource) this.c).trySetResult(null);
                return;
            case 6:
                {
                    TraceCollector collector = (TraceCollector) b;
                    Timer referenceTime = (Timer) this.c;
                    ChannelKey logger = TraceCollector.logger;
                    // A span is added only when createSpan returns one; a null result is skipped.
                    Span span = collector.createSpan(referenceTime);
                    if (span != null) {
                        collector.spans.add(span);
                    }
                    return;
                }
            case 7:
                {
                    VintageListController controller = (VintageListController) b;
                    PendingEvent event = (PendingEvent) this.c;
                    ChannelKey logger = VintageListController.eventLogger;
                    controller.update(event.key, event.value);
                    return;
                }
            case 8:
                {
                    SearchWineActivity activity = (SearchWineActivity) b;
                    PopupWindow popup = (PopupWindow) this.c;
                    int[] location = new int[2];
                    // getLocationOnScreen fills {x, y}, and only y is used. The popup's y offset
                    // is the anchor's top minus its height; for example, an anchor at y 600 with
                    // height 120 gives 480.
                    activity.anchorView.getLocationOnScreen(location);
                    View anchor = activity.anchorView;
                    popup.showAtLocation(anchor, 8388661, 0, location[1] - anchor.getHeight());
                    return;
                }
            case 9:
                {
                    ImportProfilePictureActivity activity = (ImportProfilePictureActivity) b;
                    Intent sourceIntent = (Intent) this.c;
                    int requestCode = ImportProfilePictureActivity.REQUEST_CODE;
                    Bitmap bitmap;
                    try {
                        // The first source is a cached copy named after the last path segment of
                        // imageUri; for example, a URI ending in abc.jpg is read from the cache
                        // directory's tmp/abc.jpg.
                        String cachedPath = activity.getCacheDir() + "/tmp/" + activity.imageUri.getLastPathSegment();
                        File file = new File(cachedPath);
                        PicassoRequestCreator request = PicassoInstance.getInstance().loadFile(file);
                        request.setPolicy(2);
                        request.prepare();
                        bitmap = request.getBitmap();
                        // The cached file is deleted only after a successful load; if loading
                        // throws, this line is skipped and the intent's URI is tried instead.
                        file.delete();
                    } catch (Exception loadError) {
                        // The cached copy could not be read: fall back to the picked content
                        if (sourceIntent == null) {
                            ErrorLogger.getInstance().log(loadError);
                            activity.setResult(0);
                            activity.finish();
                            return;
                        }
                        try {
                            try {
                                // Second source: the intent's content URI, decoded through
                                // MediaStore. A SecurityException here is logged and the activity
                                // finishes without calling setResult.
                                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), sourceIntent.getData());
                            } catch (SecurityException securityError) {
                                ErrorLogger.getInstance().log(securityError);
                                activity.finish();
                                return;
                            }
                            if (bitmap == null) {
                                ErrorLogger errorLogger = ErrorLogger.getInstance();
                                String error = "Imported file resulted in a null bitmap using uri: " + sourceIntent.getData();
                                errorLogger.log(new Throwable(error));
                                activity.setResult(0);
                                activity.finish();
                                return;
                            }
                            int documentOrientation;
                            // The document provider is asked for the orientation only for document
                            // URIs with READ_EXTERNAL_STORAGE granted (0 is PERMISSION_GRANTED);
                            // every other URI goes through the content lookup.
                            if (DocumentsContract.isDocumentUri(activity, sourceIntent.getData())
                                    && PermissionHelper.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                                documentOrientation = ImportPictureActivity.getDocumentOrientation(activity, sourceIntent.getData());
                            } else {
                                documentOrientation = ImportPictureActivity.getContentOrientation(activity, sourceIntent.getData());
                            }
                            // Without a known orientation, fall back to the file's EXIF orientation
                            int fileOrientation;
                            // EXIF is read only when the first lookup returned 0, so at most one
                            // of the two orientations is ever non-zero.
                            if (documentOrientation == 0) {
                                File file = ImportPictureActivity.getFileFromUri(activity, activity.getContentResolver(), sourceIntent.getData());
                                if (file != null) {
                                    // EXIF orientation codes become rotation degrees: 3 gives 180,
                                    // 6 gives 90 and 8 gives 270. Any other code, including the
                                    // mirrored ones, gives 0 and leaves the image unrotated.
                                    int exifOrientation = new ExifReader(file.getAbsolutePath()).readOrientation(0);
                                    if (exifOrientation == 3) {
                                        fileOrientation = 180;
                                    } else if (exifOrientation == 6) {
                                        fileOrientation = 90;
                                    } else if (exifOrientation == 8) {
                                        fileOrientation = 270;
                                    } else {
                                        fileOrientation = 0;
                                    }
                                } else {
                                    fileOrientation = 0;
                                }
                            } else {
                                fileOrientation = 0;
                            }
                            Matrix matrix = new Matrix();
                            if (documentOrientation != 0) {
                                matrix.preRotate(documentOrientation);
                            } else if (fileOrientation != 0) {
                                matrix.preRotate(fileOrientation);
                            }
                            // The original is recycled only when createBitmap returned a different
                            // object, so the bitmap kept in use is never recycled. Rotation
                            // applies only to this fallback path, not to the cached copy.
                            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                    matrix, true);
                            if (bitmap != rotatedBitmap) {
                                bitmap.recycle();
                                bitmap = rotatedBitmap;
                            }
                        } catch (IOException readError) {
                            activity.setResult(0);
                            activity.finish();
                            return;
                        }
                    }
                    try {
                        // A null here can only come from the cached path, because the fallback
                        // path already returns on a null bitmap.
                        if (bitmap == null) {
                            ErrorLogger.getInstance()
                                    .log(new Throwable("ImportProfilePictureActivity: Imported file resulted in a null bitmap"));
                            activity.setResult(0);
                            activity.finish();
                            return;
                        }
                        Bitmap scaledBitmap = ImportPictureActivity.scaleBitmap(bitmap, 400, 400);
                        // The source is recycled straight after scaling, so only scaledBitmap is
                        // used from here on.
                        bitmap.recycle();
                        // A signed-in user (non-zero id) has the image written to
                        // user_profile_image in the cache, and UpdateUserPhotoWorker is queued
                        // under the unique name queue_user_photo; REPLACE makes a newer import
                        // take the place of one still pending. The activity finishes here only
                        // when offline, and no result is set on this path.
                        if (CoreApplication.getCurrentUserId() != 0L) {
                            File cacheDir = activity.getBaseContext().getCacheDir();
                            ImageStorage.saveBitmap(scaledBitmap, new File(cacheDir, "user_profile_image"));
                            ConnectedWorker.enqueueUniqueWork("queue_user_photo", UpdateUserPhotoWorker.class, ExistingWorkPolicy.REPLACE);
                            if (!NetworkUtils.isConnected()) {
                                activity.finish();
                            }
                            return;
                        }
                        // Without a user id, the image goes to a temporary file whose path is
                        // returned under RESULT_IMAGE with result -1, which is RESULT_OK.
                        Intent returnIntent = new Intent();
                        File file = ImageFileHelper.createTempFile();
                        ImageFileHelper.saveBitmap(scaledBitmap, file);
                        returnIntent.putExtra("RESULT_IMAGE", file.toString());
                        activity.setResult(-1, returnIntent);
                        activity.finish();
                        return;
                    } catch (IOException saveError) {
                        activity.setResult(0);
                        activity.finish();
                        return;
                    }
                }
            case 10:
                {
                    IxdaTixOrderSummaryActivity.SetupIntentCallback callback = (IxdaTixOrderSummaryActivity.SetupIntentCallback) b;
                    SetupIntentResult result = (SetupIntentResult) this.c;
                    int setupRequestCode = IxdaTixOrderSummaryActivity.SETUP_REQUEST_CODE;
                    Log.e("IxdaTixOrderSummaryActivity", "onSuccess");
                    SetupIntent setupIntent = result.getIntent();
                    StripeIntent.Status status = setupIntent.getStatus();
                    // Only Succeeded leads to a subscription, and RequiresPaymentMethod reports a
                    // failure. Any other status produces only the log line above.
                    if (status == StripeIntent.Status.Succeeded) {
                        long paymentId = callback.activity.ixdaTixPayment.paymentId;
                        String setupIntentId = setupIntent.getId();
                        HashMap<String, String> shippingAddress = callback.activity.paymentConfig.prefill.getShipping().address;
                        HashMap<String, String> billingAddress = callback.activity.paymentConfig.prefill.getBilling().address;
                        IxdaTixOrderSummaryActivity activity = callback.activity;
                        IxdaTixOptions options = activity.options;
                        MixedCase selectedCase = activity.selectedCase;
                        // The preview is built only when a case with contents is selected. For
                        // example, contents of price 11 × 2 and price 12 × 1 give items (11, 2)
                        // and (12, 1), with the case's merchantId copied across.
                        if (selectedCase != null && selectedCase.contents != null) {
                            preview = new BoxPreview();
                            int size = selectedCase.contents.size();
                            preview.items = new ArrayList<>(size);
                            preview.merchantId = selectedCase.merchantId;
                            for (MixedContent content : selectedCase.contents) {
                                List<IxdaTixItem> items = preview.items;
                                long priceId = content.item.price.id;
                                int quantity = content.quantity;
                                items.add(new IxdaTixItem(priceId, quantity));
                            }
                        }
                        IxdaTixBody ixdaTixBody = new IxdaTixBody(paymentId, setupIntentId, shippingAddress, billingAddress, options, preview);
                        // The subscription request uses the ixdaTix id and the body built above.
                        // Its response goes to IxdaTixSubscribeCallback, which is given the same
                        // callback object.
                        android.support.v4.media.c_2.g().subscribeToIxdaTix(callback.activity.ixdaTix.id, ixdaTixBody)
                                .enqueue(new IxdaTixSubscribeCallback(callback));
                    } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                        Log.w("IxdaTixOrderSummaryActivity", "Setup failed \u2013 allow retrying");
                        callback.activity.onSubscribeFailed();
                        // Any exception while reading the last setup error's message, including a
                        // missing error, falls back to the generic error string.
                        try {
                            CoreApplication.showToast(setupIntent.getLastSetupError().getMessage());
                        } catch (Exception toastError) {
                            CoreApplication.showToastRes(R.string.error);
                        }
                    }
                    return;
                }
            case 11:
                {
                    MapReadyCallback mapHost = (MapReadyCallback) b;
                    ((SupportMapFragment) this.c).P(mapHost.mapReadyListener);
                    return;
                }
            case 12:
                {
                    ContextWrapper service = (FcmListenerService) b;
                    RemoteMessage remoteMessage = (RemoteMessage) this.c;
                    int notificationId = FcmListenerService.NOTIFICATION_ID;
                    // Collect the string extras that are not reserved message keys: the message's data, read from its extras.
                    DataMap cachedData;
                    {
                        // Only String extras are kept, and reserved keys are dropped. For example,
                        // extras {message: "Hi", from: "x", google.sent_time: "1", count: 5} keep
                        // only message; count is dropped because it is an int.
                        BaseBundle bundle = remoteMessage.toIntent().getExtras();
                        DataMap dataMap = new DataMap<>();
                        for (String key : bundle.keySet()) {
                            Object value = bundle.get(key);
                            if (value instanceof String) {
                                String stringValue = (String) value;
                                if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                        && !key.equals("message_type") && !key.equals("collapse_key")) {
                                    dataMap.put(key, stringValue);
                                }
                            }
                        }
                        cachedData = dataMap;
                    }
                    DataMap data = cachedData;
                    // A message entry in the data wins over the notification title; when neither gives text, no
                    // notification is shown.
                    if (data.containsKey("message")) {
                        message = (String) data.getOrDefault("message", null);
                    } else if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null) {
                        message = remoteMessage.getNotification().getTitle();
                    }
                    if (message != null) {
                        // The notification is built from the service's base context and carries
                        // all the filtered data, not just the message.
                        FcmListenerService.showNotification(service.getBaseContext(), message, data);
                    }
                    return;
                }
            case 13:
                {
                    FindFriendsFragment.Listener listener = (FindFriendsFragment.Listener) b;
                    List users = (List) this.c;
                    // The pill is hidden and the request marked finished for every response,
                    // including an empty one.
                    listener.owner.networkPillAdapter.hide();
                    FindFriendsFragment.onRequestFinished(listener.owner);
                    FindFriendsFragment fragment = listener.owner;
                    // firstPage is read before pageOffset grows below, so it reflects the page
                    // this response answers.
                    if (fragment.pageOffset == 0) {
                        firstPage = true;
                    }
                    FriendsAdapter friendsAdapter = fragment.friendsAdapter;
                    if (friendsAdapter != null) {
                        // A null or empty response still passes an empty list to setItems.
                        ArrayList list = new ArrayList<>();
                        if (users != null && !users.isEmpty()) {
                            for (BasicUser user : (List<BasicUser>) users) {
                                list.add(new UserItem(user));
                            }
                        }
                        friendsAdapter.setItems(list, firstPage);
                    }
                    if (users != null && !users.isEmpty()) {
                        FindFriendsFragment owner = listener.owner;
                        // The offset grows by a fixed 20 whatever the response size: 0 becomes 20
                        // and then 40, and a response of 5 users still adds 20. The follow-up is
                        // posted on the recycler view as PostedRunnable kind 21.
                        owner.pageOffset += 20;
                        owner.friendsRecyclerView.post(new PostedRunnable(listener, 21));
                    } else {
                        FindFriendsFragment owner = listener.owner;
                        // A null or empty response stops further paging. The empty state is shown
                        // only when nothing was loaded at offset 0.
                        owner.endReached = true;
                        if (owner.pageOffset == 0) {
                            owner.friendsAdapter.showEmptyState(true);
                        }
                    }
                    return;
                }
            case 14:
                {
                    ProfileFragment fragment = (ProfileFragment) b;
                    View view = (View) this.c;
                    boolean debugEnabled = ProfileFragment.sDebugEnabled;
                    // Only the layout params object is changed; nothing here requests a layout, so
                    // the new height takes effect on the next layout pass.
                    view.getLayoutParams().height = fragment.shadowView.getHeight();
                    return;
                }
            case 15:
                {
                    Fragment fragment = (ProfileFragment) b;
                    UserVintage userVintage = (UserVintage) this.c;
                    boolean debugEnabled = ProfileFragment.sDebugEnabled;
                    // The challenge lookup runs on whatever thread runs this instance. Only the
                    // result is handed to the UI thread, as UiRunnable kind 9.
                    ArrayList<ValuePair<UserAdventure, Challenge>> challenges = ChallengeManager.getInstance().findChallenges(userVintage, Challenge.Action.RATE);
                    fragment.getActivity().runOnUiThread(new UiRunnable(9, fragment, challenges));
                    return;
                }
            case 16:
                {
                    GoogleSignInHelper authHelper = (GoogleSignInHelper) b;
                    Task<?> signInTask = (Task<?>) this.c;
                    GoogleSignInHelper instance = GoogleSignInHelper.instance;
                    try {
                        // getResult throws the ApiException when sign-in failed, and the catch
                        // below handles it.
                        GoogleSignInAccount signInAccount = (GoogleSignInAccount) signInTask.getResult(ApiException.class);
                        CoreApplication application = CoreApplication.instance;
                        String accountName = signInAccount.getEmail();
                        // With no email on the account the Account stays null, because account is
                        // never assigned.
                        String accessToken = k7.b_2.i(application, accountName != null ? new Account(accountName, "com.google") : account);
                        // All outcomes go through the helper's handler: an empty or null string
                        // posts StatusRunnable with 0, and any other string is passed on in
                        // CallbackRunnable kind 19.
                        if (TextUtils.isEmpty(accessToken)) {
                            authHelper.handler.post(new StatusRunnable(authHelper, 0));
                        } else {
                            authHelper.handler.post(new CallbackRunnable(19, authHelper, accessToken));
                        }
                    } catch (Exception e) {
                        Log.e("z0", "Exception", e);
                        authHelper.handler.post(new StatusRunnable(authHelper, 0));
                    }
                    return;
                }
            case 17:
                {
                    ExploreResultCallback resultCallback = (ExploreResultCallback) b;
                    List items = (List) this.c;
                    // A null or empty list leaves the header and its adapter unchanged.
                    if (items != null && !items.isEmpty()) {
                        PageDetailBaseActivity activity = resultCallback.activity;
                        HeaderActions headerActions = activity.headerActions;
                        headerActions.sectionName = activity.getSectionName();
                        FragmentActivity hostActivity = headerActions.activity;
                        // Each non-empty result replaces any earlier adapter with a new one.
                        headerActions.adapter = new VintageListAdapter(hostActivity, null, null, hostActivity.getSupportFragmentManager(), null);
                        headerActions.adapter.addItems(items);
                        // The header is shown only with at least three items; for example, two
                        // items set the adapter but leave the header hidden.
                        if (headerActions.adapter.getItems().size() >= 3) {
                            headerActions.showHeader();
                        }
                    }
                    return;
                }
            case 18:
                {
                    RegionPageDetailActivity.RegionCallback regionCallback = (RegionPageDetailActivity.RegionCallback) b;
                    RegionBackend region = (RegionBackend) this.c;
                    List<RegionBackend> parentRegions = region.parentRegions;
                    RegionListSection regionsSection;
                    // The regions section is filled when parent regions exist, or when there are
                    // none but sub-regions do. A region with neither leaves the section unchanged.
                    if (parentRegions == null || parentRegions.isEmpty()) {
                        List<RegionBackend> subRegions = region.subRegions;
                        if (subRegions != null && !subRegions.isEmpty()) {
                            regionsSection = regionCallback.activity.regionsSection;
                            regionsSection.region = region;
                            regionsSection.showRegions();
                        }
                    } else {
                        regionsSection = regionCallback.activity.regionsSection;
                        regionsSection.region = region;
                        regionsSection.showRegions();
                    }
                    RegionBackend.Statistics statistics = region.statistics;
                    // The statistics section is filled only when the region has statistics;
                    // otherwise it is left as it was.
                    if (statistics != null) {
                        StatisticsSection statisticsSection = regionCallback.activity.statisticsSection;
                        int wineriesCount = statistics.wineriesCount;
                        int winesCount = statistics.winesCount;
                        statisticsSection.wineriesCount = wineriesCount;
                        statisticsSection.winesCount = winesCount;
                        statisticsSection.showStatistics();
                    }
                    List<Long> grapes = region.grapes;
                    if (grapes != null && !grapes.isEmpty()) {
                        // Grapes are looked up in the local table with an id IN condition, and the
                        // empty varargs array adds no further conditions. Ids not stored locally
                        // are simply absent, and the section is shown only if at least one row
                        // comes back.
                        QueryBuilder queryBuilder = AppHolder.getGrapeDao().queryBuilder();
                        WhereCondition idCondition = GrapeDao.Properties.Id.in(region.grapes);
                        WhereCondition[] moreConditions = new WhereCondition[0];
                        queryBuilder.where(idCondition, moreConditions);
                        List grapeList = queryBuilder.list();
                        if (grapeList != null && !grapeList.isEmpty()) {
                            PageDetailBaseActivity activity = regionCallback.activity;
                            GrapeListSection grapeSection = activity.wineSection;
                            int titleRes = com.soltator.marketsection.R.string.grapes;
                            grapeSection.context = activity;
                            grapeSection.titleRes = titleRes;
                            grapeSection.grapes = grapeList;
                            grapeSection.showGrapes();
                        }
                    }
                    return;
                }
            case 19:
                {
                    SubscriptionInfoCallback infoCallback = (SubscriptionInfoCallback) b;
                    IxdaTixSubscriptionInfo subscriptionInfo = (IxdaTixSubscriptionInfo) this.c;
                    // The loading view is hidden for both outcomes. A null info ends the activity
                    // through its finishing transition.
                    infoCallback.activity.loadingView.hide();
                    if (subscriptionInfo != null) {
                        IxdaTixManageActivity activity = infoCallback.activity;
                        activity.subscriptionInfo = subscriptionInfo;
                        activity.adapter.bind(subscriptionInfo);
                    } else {
                        infoCallback.activity.supportFinishAfterTransition();
                    }
                    return;
                }
            case 20:
                {
                    DualListAdapter listAdapter = (DualListAdapter) b;
                    DualListAdapter.Holder holder = (DualListAdapter.Holder) this.c;
                    // The items are chosen to match the adapter now on the list view: primaryItems
                    // when it is primaryAdapter, and secondaryItems for any other adapter.
                    listAdapter.showItems(holder.title, holder.listView.getAdapter() == listAdapter.primaryAdapter ? holder.primaryItems : holder.secondaryItems);
                    return;
                }
            case 21:
                {
                    Vintage vintage = (VintageBackend) b;
                    VintageViewHolder holder = (VintageViewHolder) this.c;
                    Pattern pattern = TextPatterns.PATTERN;
                    // The stored vintage is loaded by the backend id and its statistics computed
                    // here. The view changes are then posted on the rating bar as kind 22, so they
                    // run on the UI thread.
                    Statistics statistics = StatisticsUtils.getStatistics(AppHolder.getVintageDao().load(vintage.getId()));
                    holder.ratingBar.post(new l_2(22, statistics, holder));
                    return;
                }
            case 22:
                {
                    Statistics statistics = (Statistics) b;
                    VintageViewHolder holder = (VintageViewHolder) this.c;
                    Pattern pattern = TextPatterns.PATTERN;
                    Float ratingsAverage = statistics.ratingsAverage;
                    // Only a positive average shows the rating. A null or zero average changes
                    // nothing, so the views keep whatever visibility they had before.
                    if (ratingsAverage != null && ratingsAverage > 0.0F) {
                        holder.ratingBar.setVisibility(0);
                        holder.ratingText.setVisibility(View.VISIBLE);
                        holder.ratingBar.setRating(statistics.ratingsAverage);
                        holder.ratingText.setText(String.valueOf(statistics.ratingsAverage));
                        // BELOW_THRESHOLD shows the fixed all_vintages text in place of a count.
                        // Otherwise a count is shown only when it is above 0; for example, 12 uses
                        // the plural form for 12 with "12" as its argument.
                        if (StatisticsStatus.BELOW_THRESHOLD.equals(statistics.status)) {
                            holder.ratingsCountText.setVisibility(View.VISIBLE);
                            holder.ratingsCountText.setText(com.soltator.marketsection.R.string.all_vintages);
                        } else {
                            Integer ratingsCount = statistics.ratingsCount;
                            if (ratingsCount != null && ratingsCount.intValue() > 0) {
                                holder.ratingsCountText.setVisibility(0);
                                TextView view = holder.ratingsCountText;
                                view.setText(view.getResources()
                                        .getQuantityString(com.soltator.marketsection.R.plurals.ratings_plural, statistics.ratingsCount.intValue(),
                                        Integer.toString(statistics.ratingsCount.intValue())));
                            }
                        }
                    }
                    return;
                }
            case 23:
                {
                    Uri imageUri = (Uri) b;
                    ImageView imageView = (ImageView) this.c;
                    SimpleDateFormat dateFormat = MixedCaseFragment.DATE_FORMAT;
                    // The image loads with no fade, the bottle placeholder while loading and the
                    // wine transformation, fitted to the view's size and with no callback.
                    PicassoRequestCreator request = PicassoInstance.getInstance().loadUri(imageUri);
                    request.noFade = true;
                    request.placeholder(com.soltator.marketsection.R.drawable.bottle_placeholder);
                    ImageTransformation wineImageTransformation = PicassoHelper.wineImageTransformation;
                    request.requestData.transform(wineImageTransformation);
                    request.fit();
                    request.into(imageView, null);
                    return;
                }
            case 24:
                {
                    List items = (List) b;
                    ApiTask.SuccessListener listener = (ApiTask.SuccessListener) this.c;
                    // Everything is saved before the listener is told. The listener is optional,
                    // but when present it must be a MultiActionCallback, because it is cast before
                    // onSuccess.
                    SyncHelper.saveAll(items);
                    if (listener != null) {
                        ((MultiActionCallback) listener).onSuccess();
                    }
                    return;
                }
            case 25:
                {
                    CapturePostPhotoViewModel viewModel = (CapturePostPhotoViewModel) b;
                    Uri imageUri = (Uri) this.c;
                    try {
                        // postValue is used so the photo can be set from a non-main thread;
                        // LiveData delivers it on the main thread.
                        viewModel.photo.postValue(ImageFileHelper.readImage(imageUri));
                    } catch (IOException readError) {
                        // The photo stays unset when the image cannot be read; the error is
                        // logged and shown to the user
                        ErrorLogger.getInstance().log(readError);
                        // The toast is posted to the main looper so it is shown from the main
                        // thread, whichever thread hit the error.
                        new Handler(Looper.getMainLooper()).post(() -> CoreApplication.showToastRes(R.string.error));
                    }
                    return;
                }
            default:
                {
                    View bottomSheetView = (NestedScrollView) b;
                    PostUserStoryViewModel viewModel = (PostUserStoryViewModel) this.c;
                    // Expansion is requested only when the sheet's top is above 144 pixels;
                    // otherwise the value is left unchanged.
                    if (bottomSheetView.getTop() < 144) {
                        viewModel.expandBottomSheet.postValue(Boolean.TRUE);
                    }
                    return;
                }
        }
    }
}
