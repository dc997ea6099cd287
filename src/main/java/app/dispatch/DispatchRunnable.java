/*
 * A single Runnable that carries a target object and a numeric task id, and whose run method uses
 * the id to choose one of 29 branches that cast the target and perform one short action on it. The
 * creator picks the branch by passing the id, and the target must be the type that branch casts
 * to. Branches touch UI widgets, analytics and performance SDKs, messaging setup, camera and
 * upload flows, and fragments and activities. The Carousel and device-auth branches reach private
 * members through reflection. Apart from the ids, instances share no state: each run works only on
 * its own target and on static singletons.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;

import app.ui.PreferenceTimerTask;

import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.login.DeviceAuthDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.provider.FirebasePerfProvider;
import com.google.firebase.perf.util.Timer;
import com.soltator.CoreApplication;
import com.soltator.activities.CaptureCameraActivity;
import com.soltator.activities.CommentFeedActivity;
import com.soltator.activities.WelcomebackActivity;
import com.soltator.activities.WineListResultActivity;
import com.soltator.fragments.sisu.CreatePasswordFragment;
import com.soltator.jsonModels.Mode;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.views.AnimationUtils;
import com.soltator.views.InactiveCircleAnimationView;
import com.soltator.views.StardustTextureView;
import com.soltator.views.databinding.ProgressBarFullscreenBinding;
import com.soltator.views.designcomponents.CustomTextInputFieldWithError;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.soltator.fragments.ReviewActionsFragment;
import com.soltator.fragments.HomeFeedFragment;
import app.profile.FeedListFragment;
import com.soltator.fragments.ProfileFragment;
import app.profile.SearchAllSoltatorFragment;

import app.orders.ui.KeyboardUtils;
import app.orders.ui.StylesTabAdapter;
import app.orders.ui.ImageLinks;
import app.orders.ui.BindCallback;
import app.orders.ui.DeferredBinder;

import app.dispatch2.SyncStateHolder;
import app.dispatch2.NoOpCallback;
import app.camera.ScanImageSaver;
import app.camera.ScanType;

import kotlin.jvm.internal.Intrinsics;

import jobs.ImageUploadJob;
import search.SearchLoader;

import soltator.web.app.R;

import app.ui2.FilterableListAdapter;

import scanevents.WineListCapturedEvent;
import scanevents.ScanCapturedEvent;

import app.binder.ProfileBaseAdapter;
import adapters.SliderAdapter;

import appcore.AppInstance;
import appstate.ForegroundMonitor;
import bindings.CreatePasswordBinding;
import buildflags.BuildFlags;
import contracts.RefreshableAdapter;
import org.greenrobot.eventbus.EventBus;
import holders.ViewBindingHolder;
import imaging.ImageFileWriter;
import messaging.MessagingRunnable;
import perfconfig.LogSourceConfig;
import perfconfig.PerfConfig;
import perfutil.OptionalValue;
import perfutil.RateLimit;
import protomsg.ProtoMessage;
import providers.TaskResult;
import telemetry.AndroidAppInfo;
import telemetry.AppDescriptor;
import transport.EventRateLimiter;
import transport.LogTransport;
import events.PendingEvent;
import transport.PerfTransportController;
import transportapi.TransportFactory;

/**
 * Holds the constructor's two values unchanged, so one instance can be posted to a Handler, View
 * or executor and run later on that thread.
 */
public final class DispatchRunnable
    implements Runnable
{

    /**
     * Selects the branch in run. Ids 0 to 28 have their own cases, and any other value falls
     * through to the UserPreferenceActivity startup branch.
     */
    public final int taskId;
    /**
     * Cast to a different type in each branch, so a target that does not match its id fails with
     * ClassCastException when run executes, not when the object is built.
     */
    public final Object target;

    /**
     * Takes the target first and the id second, which is the reverse of the order the fields are
     * declared in.
     */
    public DispatchRunnable(Object target, int taskId)
    {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run()
    {
        // Copied into a local once, so the switch reads a single value even though the field is
        // final.
        int id = taskId;

        switch (id) {

            // -----------------------------------------------------------------
            // 0 — RippleHostView.a()
            // -----------------------------------------------------------------
            case 0: {
                // Hands the ripple host to a static helper instead of calling an instance method,
                // so no other branch state is involved.
                RippleHostView.a(((RippleHostView) target));
                return;
            }

            // -----------------------------------------------------------------
            // 1 — AndroidComposeView hover-exit handler
            // -----------------------------------------------------------------
            case 1: {
                AndroidComposeView v = (AndroidComposeView) target;
                Class<?> clazz = AndroidComposeView.L2;
                // Fails fast with a Kotlin null-parameter error if the posted view reference was
                // null.
                Intrinsics.checkNotNullParameter(v, "this$0");
                // Cleared before the event check, so the flag is already false even when the check
                // below throws.
                v.G2 = false;

                MotionEvent event = v.A2;
                Intrinsics.checkNotNull(event);

                // Anything other than a hover-exit action means the stored event was replaced
                // before this delayed task ran, and the branch refuses to dispatch it.
                if (!(event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT)) {
                    throw new IllegalStateException(
                            "The ACTION_HOVER_EXIT event was not cleared.".toString()
                    );
                }

                // The same MotionEvent object that passed the check is forwarded, so dispatch sees
                // the hover-exit that was queued.
                v.F(event);
                return;
            }

            // -----------------------------------------------------------------
            // 2 — Carousel transition to previous / next state
            // -----------------------------------------------------------------
            case 2: {
                Carousel carousel = (Carousel) target;
                // This branch is Carousel's own posted step (R8 merged it here); it reads the carousel's
                // private state, so it reaches it by the library's field names.
                MotionLayout layout = carouselField(carousel, "mMotionLayout");
                // The same delay is applied as the transition duration and passed again to
                // transitionToState below.
                int duration = carouselField(carousel, "mAnimateTargetDelay");
                layout.setTransitionDuration(duration);

                // Compares the target index with the current index to pick a direction. For
                // example, target 2 and current 5 goes to previousState, while target 7 and
                // current 5, or equal indices, go to nextState.
                if ((int) carouselField(carousel, "mTargetIndex") < (int) carouselField(carousel, "mIndex")) {
                    // Not attached yet: transitionToState remembers the end state for later
                    layout.transitionToState((int) carouselField(carousel, "previousState"), duration);
                }
                else {
                    // Equal indices also land here, so a target that equals the current index
                    // still runs the next-state transition.
                    layout.transitionToState((int) carouselField(carousel, "nextState"), duration);
                }
                return;
            }

            // -----------------------------------------------------------------
            // 3 — Reset sync flags
            // -----------------------------------------------------------------
            case 3: {
                SyncStateHolder tree = (SyncStateHolder) target;
                // Locks the holder first and then its flag set, always in that order. Any other
                // code that takes both locks in the reverse order could deadlock with this branch.
                synchronized (tree) {
                    tree.active = false;

                    // Reads the flag set while the holder lock is held, so the reference cannot be
                    // swapped between the read and the reset.
                    SyncStateHolder.FlagSet indices = tree.flags;
                    synchronized (indices) {
                        // Sets every entry false no matter how long the array is. An empty array
                        // leaves only needsSync to change.
                        Arrays.fill(indices.values, false);
                        // Marked for a later sync after the clear, inside the same lock, so a
                        // reader holding the flag-set lock never sees the cleared values without
                        // the marker.
                        indices.needsSync = true;
                    }
                }
                return;
            }

            // -----------------------------------------------------------------
            // 4 — NoOpCallback (always throws)
            // -----------------------------------------------------------------
            case 4:
                ((NoOpCallback) target).getClass();
                // The empty list is created and discarded. The statement after it throws, so run
                // never returns normally for id 4.
                Collections.emptyList();
                // Throwing null raises a NullPointerException on whatever thread runs this task.
                throw null;

            // -----------------------------------------------------------------
            // 5 — FlushReason
            // -----------------------------------------------------------------
            case 5:
                // The target here is the reason value passed to the flush, not an object being
                // acted on.
                AppEventQueue.flushAndWait((FlushReason) target);
                return;

            // -----------------------------------------------------------------
            // 6 — Suggested ViewObserver
            // -----------------------------------------------------------------
            case 6:
                ((ViewObserver) target).onGlobalLayout();
                return;

            // -----------------------------------------------------------------
            // 7 — Gatekeeper rules
            // -----------------------------------------------------------------
            case 7:
                ((FetchedAppGateKeepersManager.Callback) target).onCompleted();
                // Runs the gatekeeper callback with no arguments, so any fetched data must already
                // be held by the callback object.
                return;

            // -----------------------------------------------------------------
            // 8 — Facebook device auth dialog
            // -----------------------------------------------------------------
            case 8:
                // The dialog's own scheduled poll (R8 merged it here); poll() is private to the dialog.
                try {
                    // Looked up by name on DeviceAuthDialog each time the task runs. The target
                    // must be a DeviceAuthDialog or a subclass, or invoke fails.
                    java.lang.reflect.Method poll = DeviceAuthDialog.class.getDeclaredMethod("poll");
                    // Needed because the method is private. Without it invoke throws
                    // IllegalAccessException.
                    poll.setAccessible(true);
                    poll.invoke(target);
                }
                catch (ReflectiveOperationException e) {
                    // Wraps missing-method, access and invocation failures in an unchecked
                    // exception, because run cannot declare checked exceptions.
                    throw new IllegalStateException(e);
                }
                return;

            // -----------------------------------------------------------------
            // 9 — FCM proxy notification init
            // -----------------------------------------------------------------
            case 9: {
                // Reads the static application instance rather than the target, so this branch
                // ignores whatever object it was given.
                Context ctx = CoreApplication.instance;

                // Falls back to the instance itself when there is no application context, so the
                // preferences lookup below always has a Context.
                Context applicationContext = ctx.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = ctx;
                }

                // Mode 0 is Context.MODE_PRIVATE, so the preference file is readable only by this
                // app.
                SharedPreferences prefs = applicationContext.getSharedPreferences(
                        "com.google.firebase.messaging", 0
                );

                // The stored flag gates the whole setup. Once it is true this branch does nothing,
                // and since nothing here writes the flag, any change to it happens elsewhere.
                if (!prefs.getBoolean("proxy_notification_initialized", false)) {
                    boolean enabled;

                    // Metadata lookup order: an explicit boolean in the manifest wins, and a
                    // missing PackageManager, missing metadata, missing key or unknown package all
                    // default to true.
                    try {
                        Context app = ctx.getApplicationContext();

                        PackageManager pm = app.getPackageManager();

                        // A null PackageManager takes the same default as a missing key, so the
                        // later branch always receives a defined boolean.
                        if (pm != null) {
                            ApplicationInfo info = pm.getApplicationInfo(
                                    app.getPackageName(),
                                    PackageManager.GET_META_DATA
                            );

                            if (info != null &&
                                    info.metaData != null &&
                                    info.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {

                                enabled = info.metaData.getBoolean(
                                        "firebase_messaging_notification_delegation_enabled"
                                );
                            }
                            else {
                                // True when the key is absent, so delegation stays on unless the
                                // manifest turns it off.
                                enabled = true;
                            }
                        }
                        else {
                            enabled = true;
                        }
                    }
                    catch (PackageManager.NameNotFoundException e) {
                        // An unknown package name, which is not expected for the app's own
                        // package, is treated as enabled as well.
                        enabled = true;
                    }

                    // Below API 29 only an already-completed task is created and dropped, so the
                    // work is done only on API 29 and above.
                    if (Build.VERSION.SDK_INT < 29) {
                        com.google.android.gms.tasks.Tasks.forResult(null);
                    }
                    else {
                        // The completion source is created here but never read after the runnable
                        // returns, so nothing in this branch waits on it.
                        com.google.android.gms.tasks.TaskCompletionSource<Void> callback = new com.google.android.gms.tasks.TaskCompletionSource<>();
                        // Executed synchronously on the current thread via run(), not posted, so
                        // any work it does blocks this task.
                        new MessagingRunnable(ctx, enabled, callback, 0).run();
                    }
                }

                return;
            }

            // -----------------------------------------------------------------
            // 10 — Firebase Performance TTID + trace
            // -----------------------------------------------------------------
            case 10: {
                AppStartTrace trace = (AppStartTrace) target;

                // Process start in the elapsed-realtime clock (milliseconds since boot), converted
                // to microseconds.
                long processStart =
                        TimeUnit.MILLISECONDS.toMicros(
                                android.os.Process.getStartElapsedRealtime()
                        );

                // Current wall-clock time in microseconds, used to turn the elapsed-realtime start
                // into an absolute time.
                long now =
                        TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());

                // Current elapsed-realtime reading in microseconds, taken on the same boot clock
                // as processStart.
                long nowRealtime =
                        TimeUnit.NANOSECONDS.toMicros(
                                SystemClock.elapsedRealtimeNanos()
                        );

                // Subtracts the time the process has been running from the wall clock. For
                // example, processStart 5,000,000, nowRealtime 8,000,000 and now N gives N minus
                // 3,000,000, which is the wall time 3 seconds ago. The three readings are not
                // atomic, so the result can be off by the few microseconds between calls.
                long appStart = processStart - nowRealtime + now;

                // Carries both clocks for the same instant, so the wall-clock start and the
                // monotonic duration come from one origin.
                Timer ttidStart = new Timer(appStart, processStart);
                Timer ttidEnd = trace.q;

                nd.m_2.a_2 ttidBuilder = nd.m_2.Q();
                ttidBuilder.t("_experiment_app_start_ttid");
                ttidBuilder.r(ttidStart.a);
                // The TTID duration runs from process start to the end timer trace.q. It uses the
                // b values of both timers, while the client start time comes from a.
                ttidBuilder.s(ttidEnd.b - ttidStart.b);

                nd.m_2.a_2 loadBuilder = nd.m_2.Q();
                loadBuilder.t("_experiment_classLoadTime");
                // Reads the provider's start timer once for the subtrace start here and again on
                // the next line for its duration. Both calls are expected to return the same
                // timer.
                loadBuilder.r(FirebasePerfProvider.getAppStartTime().a);

                Timer classLoadEnd =
                        FirebasePerfProvider.getAppStartTime();

                // The class-load subtrace ends at the same trace.q as TTID, so the two durations
                // share an end point.
                loadBuilder.s(ttidEnd.b - classLoadEnd.b);

                // The builder must be copied before its instance is changed directly. Each direct
                // static setter is therefore preceded by p(), its copy on write.
                ttidBuilder.p();
                nd.m_2.A(ttidBuilder.b, Collections.singletonList(loadBuilder.n()));

                nd.k_2 counters = trace.s.b();

                ttidBuilder.p();
                nd.m_2.C(ttidBuilder.b, counters);

                trace.b.c(ttidBuilder.n(), nd.d_2.FOREGROUND_BACKGROUND);
                return;
            }

            // -----------------------------------------------------------------
            // 11 — Perf transport controller init
            // -----------------------------------------------------------------
            case 11: {
                // The block runs in a fixed order: set up context and config, resolve the log
                // source, build the transport, register for app state, build the app descriptor,
                // then mark initialized and drain the queued events. Events queued before the flag
                // is set are replayed at the end.
                PerfTransportController controller = (PerfTransportController) target;

                AppInstance appInstance = controller.app;
                // Checked before the application context is read, so a deleted app instance stops
                // setup before any field is written.
                appInstance.checkNotDeleted();
                // Stores the context and reads the package name from it in one expression, so both
                // fields come from the same context.
                controller.packageName =
                        (controller.context = appInstance.applicationContext)
                                .getPackageName();

                controller.configResolver = PerfConfig.getInstance();

                Context context = controller.context;
                TimeUnit unit = TimeUnit.MINUTES;

                // Permits 100 events per 1 minute, which the event rate limiter enforces for this
                // context.
                RateLimit rateLimit = new RateLimit(100L, 1L, unit);
                controller.rateLimiter = new EventRateLimiter(context, rateLimit);

                controller.appStateMonitor = ForegroundMonitor.getInstance();

                Object transportLogger = LogTransport.logger;

                TaskResult<TransportFactory> endpoint =
                        controller.transportFactoryProvider;

                PerfConfig configResolver =
                        controller.configResolver;

                // Maps numeric remote-config values to log source names, and is consulted only
                // when the default-source flag is off.
                Map<Long, String> logMap = LogSourceConfig.logSourceNames;
                LogSourceConfig settings;

                // Lazily creates the shared LogSourceConfig under its class lock, so concurrent
                // initializers end up with one instance.
                synchronized (LogSourceConfig.class) {
                    if (LogSourceConfig.instance == null) {
                        LogSourceConfig.instance = new LogSourceConfig();
                    }
                    settings = LogSourceConfig.instance;
                }

                String logName;

                // When the build flag is set, the name is fixed to FIREPERF and remote config is
                // not read at all.
                if (BuildFlags.useDefaultLogSource) {
                    settings.getClass();
                    logName = "FIREPERF";
                }
                else {
                    settings.getClass();

                    // Defaults to -1 when remote config has no value. Unless -1 is a key in the
                    // map, that goes to the cached-name path.
                    long logValue =
                            configResolver.remoteConfig.getRemoteConfigValueOrDefault(
                                    "fpr_log_source",
                                    -1L
                            ).longValue();

                    OptionalValue<String> cached;

                    // A known code with a non-null name wins and is written to the device cache
                    // for later runs. An unknown code, or a code mapped to null, falls back to the
                    // cached name and then to FIREPERF.
                    if (logMap.containsKey(logValue)) {
                        logName = logMap.get(logValue);

                        if (logName != null) {
                            // Persisted under a fixed key, so a later run with no usable remote
                            // value can still pick up this name.
                            configResolver.deviceCache.setValue(
                                    "com.google.firebase.perf.LogSourceName",
                                    logName
                            );
                        }
                        else {
                            // The cached name is used only when present. Otherwise the literal
                            // default applies.
                            cached = configResolver.getDeviceCacheString(settings);
                            logName =
                                    cached.isAvailable()
                                            ? cached.get()
                                            : "FIREPERF";
                        }
                    }
                    else {
                        cached = configResolver.getDeviceCacheString(settings);
                        logName =
                                cached.isAvailable()
                                        ? cached.get()
                                        : "FIREPERF";
                    }
                }

                // Built with the resolved name, so every event this transport sends uses the log
                // source chosen above.
                controller.transport =
                        new LogTransport(endpoint, logName);

                ForegroundMonitor registry = controller.appStateMonitor;

                // The reference points at the static INSTANCE, not at the controller being set up
                // here. The monitor holds it weakly, so it does not keep that instance alive.
                WeakReference<PerfTransportController> ref =
                        new WeakReference<>(PerfTransportController.INSTANCE);

                // Adds under the list's own lock, matching other writers that synchronize on the
                // same list.
                synchronized (registry.appStateCallbacks) {
                    registry.appStateCallbacks.add(ref);
                }

                // Stored on the controller before it is filled in, so other code sees the same
                // builder object that the setters below change.
                AppDescriptor.Builder logBuilder = AppDescriptor.newBuilder();
                controller.appInfoBuilder = logBuilder;

                AppInstance appForId = controller.app;
                appForId.checkNotDeleted();
                String appId =
                        appForId.options.applicationId;

                // Each direct static setter on a builder instance is preceded by copyOnWrite(),
                // both for the descriptor here and for the app info below.
                logBuilder.copyOnWrite();
                AppDescriptor.setGoogleAppId(logBuilder.instance, appId);

                ProtoMessage.Builder appInfo =
                        AndroidAppInfo.newBuilder();

                String packageName = controller.packageName;

                // The app info gets three fields: the package name read earlier, the SDK version,
                // and the version name read below.
                appInfo.copyOnWrite();
                AndroidAppInfo.setPackageName((AndroidAppInfo) appInfo.instance, packageName);

                appInfo.copyOnWrite();
                AndroidAppInfo.setSdkVersion((AndroidAppInfo) appInfo.instance);

                Context ctx = controller.context;

                String versionName;

                try {
                    String pkg = ctx.getPackageName();
                    versionName =
                            ctx.getPackageManager()
                                    .getPackageInfo(pkg, 0)
                                    .versionName;

                    // A package with no versionName is recorded as an empty string, just like a
                    // lookup failure, so the setter never receives null.
                    if (versionName == null) {
                        versionName = "";
                    }
                }
                catch (PackageManager.NameNotFoundException e) {
                    versionName = "";
                }

                appInfo.copyOnWrite();
                AndroidAppInfo.setVersionName((AndroidAppInfo) appInfo.instance, versionName);

                logBuilder.copyOnWrite();
                // Built after all three app-info fields are set, so the descriptor holds a
                // complete snapshot of them.
                AppDescriptor.setAndroidAppInfo(logBuilder.instance, (AndroidAppInfo) appInfo.build());

                // Set only after the transport and descriptor exist, so any check of this flag
                // sees them fully built.
                controller.initialized.set(true);

                // Drains the queue, handing each event to the executor as a separate task. A null
                // from poll, which can happen if another consumer empties the queue after the
                // isEmpty check, is skipped.
                while (!controller.pendingEvents.isEmpty()) {
                    PendingEvent event =
                            controller.pendingEvents.poll();

                    if (event != null) {
                        // The task type 7 wraps the controller and one event, so each queued event
                        // is processed independently on the executor.
                        controller.executor.execute(
                                new androidx.lifecycle.l_2(7, controller, event)
                        );
                    }
                }

                return;
            }

            // -----------------------------------------------------------------
            // 12 — Save camera image
            // -----------------------------------------------------------------
            case 12: {
                CaptureCameraActivity activity =
                        (CaptureCameraActivity) target;

                try {
                    // Written to a file first, because both posted events carry the File and not
                    // the in-memory image.
                    File image =
                            StylesTabAdapter.saveToFile(activity.capturedImage);

                    // Saved with the activity's scan type and Mode.LISTED before the event is
                    // posted, so subscribers receive a file that is already stored.
                    ScanImageSaver.save(
                            image,
                            activity.scanType,
                            Mode.LISTED
                    );

                    // Wine-list scans post WineListCapturedEvent, and every other scan type posts
                    // ScanCapturedEvent. Both pass true and the flash flag.
                    if (ScanType.WINE_LIST.equals(activity.scanType)) {

                        // The flash flag comes from the launching intent's extra and is false when
                        // there is no intent or no extra.
                        boolean flash =
                                activity.getIntent() != null
                                        && activity.getIntent()
                                        .getBooleanExtra(
                                                "KeyFlashStatus",
                                                false
                                        );

                        EventBus.getDefault().post(
                                new WineListCapturedEvent(image, true, flash)
                        );
                    }
                    else {

                        boolean flash =
                                activity.getIntent() != null
                                        && activity.getIntent()
                                        .getBooleanExtra(
                                                "KeyFlashStatus",
                                                false
                                        );

                        EventBus.getDefault().post(
                                new ScanCapturedEvent(image, true, flash)
                        );
                    }
                }
                catch (Exception e) {
                    // Any failure in saving or posting is only logged, so no event is posted and
                    // the task still returns normally.
                    Log.e(
                            "CaptureCameraActivity",
                            "Exception: " + e
                    );
                }

                return;
            }

            // -----------------------------------------------------------------
            // 13 — CommentFeed action
            // -----------------------------------------------------------------
            case 13:
                ((CommentFeedActivity.FeedCallback) target)
                        .outer
                        .commentLoader
                        .load();
                // Reaches the loader through the callback's outer activity, so the activity must
                // still hold a loader when this runs.
                return;

            // -----------------------------------------------------------------
            // 14 — Show progress bar
            // -----------------------------------------------------------------
            case 14: {
                ViewBindingHolder holder = (ViewBindingHolder) target;
                // Fails fast with a Kotlin null-parameter error if the holder is null.
                Intrinsics.checkNotNullParameter(holder, "$this_run");

                // The binding is cast to the full-screen progress-bar type, so a holder bound to
                // any other layout fails here.
                AnimationUtils.showView(
                        ((ProgressBarFullscreenBinding) holder.binding).progressBarContainer
                );

                return;
            }

            // -----------------------------------------------------------------
            // 15 — Queue image upload job
            // -----------------------------------------------------------------
            case 15: {
                com.soltator.activities.ScanUploadActivity activity =
                        (com.soltator.activities.ScanUploadActivity) target;

                // Takes the file and coordinates as they are on the activity when the task runs,
                // not when it was posted.
                activity.jobQueue.addJob(
                        new ImageUploadJob(
                                activity.imageFile,
                                activity.latitude,
                                activity.longitude
                        )
                );

                // Set after addJob returns, so if addJob throws, the flag stays unchanged.
                activity.uploadQueued = true;
                return;
            }

            // -----------------------------------------------------------------
            // 16 — Adapter refresh
            // -----------------------------------------------------------------
            case 16: {
                // Declared as the interface but cast to ProfileBaseAdapter, so the target must be
                // that class or a subclass of it.
                RefreshableAdapter adapter = (ProfileBaseAdapter) target;
                try {
                    // Any exception thrown by the refresh is caught and dropped, so a failed
                    // refresh leaves the adapter as it was and this task returns normally.
                    adapter.refresh();
                }
                catch (Exception e) {
                }
                return;
            }

            // -----------------------------------------------------------------
            // 17 — Welcome back flow
            // -----------------------------------------------------------------
            case 17:
                ((WelcomebackActivity) target).proceed();
                return;

            // -----------------------------------------------------------------
            // 18 — Wine list result
            // -----------------------------------------------------------------
            case 18:
                ((WineListResultActivity.ResultListener) target)
                        .outer
                        .actionButton
                        .performClick();
                return;

            // -----------------------------------------------------------------
            // 19 — Filter set
            // -----------------------------------------------------------------
            case 19: {
                FilterableListAdapter adapter = (FilterableListAdapter) target;

                // Filters with whatever query is stored when the task runs, so the latest query
                // wins over the one in place when it was posted.
                adapter.itemFilter.filter(adapter.filterQuery);
                return;
            }

            // -----------------------------------------------------------------
            // 20 — SeekBar thumb setup
            // -----------------------------------------------------------------
            case 20: {
                SliderAdapter.SliderHolder.ThumbSetup holder =
                        (SliderAdapter.SliderHolder.ThumbSetup) target;

                // Used both to convert dimensions and, for the width fallback below, to read the
                // display size.
                Resources res = holder.outer.context.getResources();

                // Converts 8dp to pixels. For example, at density 2.0 the radius is 16px, which is
                // also used for the corner radii and the thumb height.
                float radius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8.0f,
                        res.getDisplayMetrics()
                );

                // Eight values because RoundRectShape takes an x and y radius for each of the four
                // corners, so all corners get the same rounding.
                float[] corners = {
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                };

                RoundRectShape shape =
                        new RoundRectShape(corners, null, null);

                int width;

                // Uses the real seek bar width once it has been laid out. Before layout the width
                // is 0 and an estimate is computed instead.
                if (holder.seekBar.getWidth() > 0) {
                    width = holder.seekBar.getWidth();
                }
                else {
                    // Tries the dimension resource first and falls back to the full screen width
                    // if the resource is not found.
                    try {
                        width = (int)
                                holder.outer.context.getResources()
                                        .getDimension(
                                                R.dimen.scrollview_width
                                        );
                    }
                    catch (Resources.NotFoundException e) {
                        width = holder.outer.context
                                .getResources()
                                .getDisplayMetrics()
                                .widthPixels;
                    }

                    // Takes five-ninths of the base width minus two radii. For example, 900px with
                    // a 16px radius gives 500 minus 32, which is 468px.
                    width = (int)
                            ((5.0f * width) / 9.0f - (2.0f * radius));
                }

                ShapeDrawable drawable =
                        new ShapeDrawable(shape);

                // The thumb color depends on the outer holder's highlighted flag. getColor(int) is
                // the older single-argument overload that does not take a theme.
                drawable.getPaint().setColor(
                        holder.seekBar
                                .getResources()
                                .getColor(
                                        holder.outer.highlighted
                                                ? R.color.cork
                                                : R.color.ruby_bold_247
                                )
                );

                // The radius is truncated to int, so 16.5px gives a 16px thumb height.
                int intrinsicHeight = (int) radius;

                drawable.setIntrinsicHeight(intrinsicHeight);
                // The thumb is one fifth of the width. For example, 468px gives 93px and a
                // laid-out 600px gives 120px, truncated by integer division.
                drawable.setIntrinsicWidth(width / 5);

                // Reuses the width variable for half the thumb width, so 93px gives 46px of
                // padding.
                width = drawable.getIntrinsicWidth() / 2;

                // Pads both sides by half the thumb width so the thumb stays fully visible at
                // either end of the track.
                holder.seekBar.setPadding(width, 0, width, 0);
                holder.seekBar.setThumb(drawable);

                return;
            }

            // -----------------------------------------------------------------
            // 21 — Scroll listener
            // -----------------------------------------------------------------
            case 21:
                ((FeedListFragment.ScrollCallback) target)
                        .outer
                        .recyclerView
                        .enableOnScrollListener();
                return;

            // -----------------------------------------------------------------
            // 22 — Home feed scroll
            // -----------------------------------------------------------------
            case 22:
                ((HomeFeedFragment) target)
                        .recyclerView
                        .smoothScrollToPosition(0);
                return;

            // -----------------------------------------------------------------
            // 23 — Profile setup
            // -----------------------------------------------------------------
            case 23:
                ((ProfileFragment) target).updateOnboardingProgress();
                return;

            // -----------------------------------------------------------------
            // 24 — Bottle volume info
            // -----------------------------------------------------------------
            case 24: {
                com.soltator.fragments.QuantityPickerBottomSheetDialogFragment frag =
                        (com.soltator.fragments.QuantityPickerBottomSheetDialogFragment) target;

                // Shown before its members are animated, so the fade and slide below are visible.
                frag.binding.bottleWarningGroup.setVisibility(
                        View.VISIBLE
                );

                // The group stores view ids, so each view is looked up from the binding root.
                int[] ids =
                        frag.binding.bottleWarningGroup.getReferencedIds();

                for (int viewId : ids) {
                    View view =
                            frag.binding.getRoot()
                                    .findViewById(viewId);

                    // Each view starts 20px higher and fully transparent, then animates back to
                    // its place and full opacity with the default duration.
                    view.setTranslationY(-20.0f);
                    view.setAlpha(0.0f);
                    view.animate()
                            .translationY(0.0f)
                            .alpha(1.0f)
                            .start();
                }

                // A null volume clears the label instead of leaving text from an earlier value.
                if (frag.volume != null) {
                    frag.binding.bottleVolume.setText(
                            frag.volume.getName()
                    );
                }
                else {
                    frag.binding.bottleVolume.setText(null);
                }

                return;
            }

            // -----------------------------------------------------------------
            // 25 — Temp image export
            // -----------------------------------------------------------------
            case 25: {
                ReviewActionsFragment frag =
                        (ReviewActionsFragment) target;

                try {
                    // The child path with a leading slash still resolves under the cache
                    // directory, to a folder named tmp.
                    File cache =
                            new File(
                                    CoreApplication
                                            .instance
                                            .getCacheDir(),
                                    "/tmp"
                            );

                    // Creates the folder only if missing. The mkdir result is not checked, so a
                    // failure shows up in createTempFile, which the catch below logs.
                    if (!cache.exists()) {
                        cache.mkdir();
                    }

                    // A new, uniquely named jpg file is created on every run and stored on the
                    // fragment before any image is written to it.
                    frag.imageFile =
                            File.createTempFile(
                                    "image_",
                                    ".jpg",
                                    cache
                            );

                    // The user vintage label-scan image is used first, and the plain label scan
                    // only when no user vintage is set. If neither is set, the temp file is left
                    // empty.
                    if (frag.viewModel.userVintageLiveData.getValue() != null) {
                        ImageFileWriter.write(
                                frag.imageFile,
                                ImageLinks.forId(
                                        frag.viewModel.userVintageLiveData.getValue()
                                                .getLabelScan()
                                                .getImage_id()
                                )
                        );
                    }
                    else if (frag.viewModel.labelScanLiveData.getValue() != null) {
                        // The image id comes straight from the label scan value, with no user
                        // vintage in between.
                        ImageFileWriter.write(
                                frag.imageFile,
                                ImageLinks.forId(
                                        frag.viewModel.labelScanLiveData.getValue()
                                                .getImage_id()
                                )
                        );
                    }
                }
                catch (Exception e) {
                    // Failures in creating or writing the file are only logged. Because the file
                    // field is assigned before the write, it can point to an empty file.
                    Log.e(
                            "ReviewActionsFragment",
                            "Exception: " + e
                    );
                }

                return;
            }

            // -----------------------------------------------------------------
            // 26 — Search list load
            // -----------------------------------------------------------------
            case 26:
                // A static helper that receives the fragment as an argument, so the list is shown
                // through that helper and not through an instance method.
                SearchAllSoltatorFragment
                        .showList(
                                (SearchAllSoltatorFragment) target
                        );
                return;

            // -----------------------------------------------------------------
            // 27 — Open keyboard for password field
            // -----------------------------------------------------------------
            case 27: {
                CreatePasswordFragment frag =
                        (CreatePasswordFragment) target;

                // Fails fast with a Kotlin null-parameter error if the fragment reference is null.
                Intrinsics.checkNotNullParameter(frag, "this$0");

                CreatePasswordBinding binding = frag.binding;
                // A missing binding raises Kotlin's uninitialized-property error. The throw after
                // it only tells the compiler the branch cannot continue.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Reaches the inner EditText of the custom field, because the soft keyboard must
                // be asked for on the real input view.
                EditText etPassword =
                        ((CustomTextInputFieldWithError) binding.passwordField)
                                .getBinding()
                                .editText;

                // Read into a local but not used afterwards.
                SimpleDateFormat dateFormat = KeyboardUtils.DATE_FORMAT;

                // A fragment detached from its activity has no system service to use, so the
                // keyboard request is skipped.
                if (frag.getActivity() != null) {
                    InputMethodManager imm =
                            (InputMethodManager) frag.getActivity()
                                    .getSystemService(
                                            Context.INPUT_METHOD_SERVICE
                                    );

                    if (imm != null) {
                        // SHOW_FORCED asks for the keyboard even if the field does not have input
                        // focus yet.
                        imm.showSoftInput(
                                etPassword,
                                InputMethodManager.SHOW_FORCED
                        );
                    }
                }

                return;
            }

            // -----------------------------------------------------------------
            // 28 — Deferred subscription
            // -----------------------------------------------------------------
            case 28: {
                DeferredBinder holder = (DeferredBinder) target;

                // Subscribes as soon as the task runs. The BindCallback receives the holder, so
                // results are delivered back through the holder.
                holder.provider
                        .get()
                        .subscribe(
                                new BindCallback(holder)
                        );
                return;
            }

            // -----------------------------------------------------------------
            // default — UserPreferenceActivity startup
            // -----------------------------------------------------------------
            default: {
                // Any id outside 0 to 28 ends up here, so an unexpected id becomes a cast to
                // UserPreferenceActivity rather than a no-op.
                UserPreferenceActivity activity =
                        (UserPreferenceActivity) target;

                ((InactiveCircleAnimationView) activity.binding.circleView).show();

                // Schedules a repeating task every 4000 ms after an initial 4000 ms delay. An
                // IllegalStateException from the timer is caught and ignored, so the rest of the
                // startup still runs.
                try {
                    activity.timer.schedule(
                            new PreferenceTimerTask(activity),
                            4000L,
                            4000L
                    );
                }
                catch (IllegalStateException ise) {
                }

                // The steps run in a fixed order: circle shown, timer started, entry animation,
                // stardust shrink, pointer moved to the first chip, a step posted after 1 second,
                // overlay hidden, state refreshed, checked chip applied.
                activity.animateIn();

                ((StardustTextureView) activity.binding.stardustView).shrink();

                ((StardustTextureView) activity.binding.stardustPointer).moveTo(
                        activity.chipGroup.getChildAt(0)
                );

                ((StardustTextureView) activity.binding.stardustPointer).postDelayed(
                        new app.hilt.fragment.DispatchRunnable(
                                activity,
                                2
                        ),
                        1000L
                );

                // Hidden only after the animations above have been started.
                activity.binding.overlay.setVisibility(View.GONE);

                // Runs before onChipChecked, so the chip handler sees refreshed state.
                activity.refreshState();

                // Passes the current checked id, so the handler receives whatever id the chip
                // group reports, including when no chip is checked.
                activity.onChipChecked(
                        activity.chipGroup.getCheckedChipId()
                );

                return;
            }
        }
    }

    /** A private field of the Carousel whose own step runs in case 2. */
    @SuppressWarnings("unchecked")
    private static <T> T carouselField(Carousel owner, String name)
    {
        // Returns the named field's value cast to the caller's type, so a wrong expected type
        // fails with ClassCastException at the call site, not here.
        try {
            // Looks the field up on Carousel itself, so only fields declared directly on that
            // class can be found.
            java.lang.reflect.Field field = Carousel.class.getDeclaredField(name);
            // Required for private fields. Without it get throws IllegalAccessException.
            field.setAccessible(true);
            return (T) field.get(owner);
        }
        catch (ReflectiveOperationException e) {
            // A renamed or missing field becomes an unchecked exception, so the calling branch
            // stops at the first failed lookup.
            throw new IllegalStateException(e);
        }
    }

}
