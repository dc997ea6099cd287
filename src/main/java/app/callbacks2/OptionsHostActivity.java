/*
 * Provides a shared base for screens that offer an options menu, a floating action menu, app
 * sharing and a camera entry point. The lifecycle ties these together: onCreate starts the
 * Facebook session and registers a preference listener, onStart registers on the EventBus and
 * wires the floating menu, onResume clears the camera guard and refreshes the notification badge,
 * and onStop unregisters from the bus. The cameraLaunching flag is shared by openCamera, onResume
 * and the permission result, so one camera request with request code 1 must complete or be
 * answered before another launch is accepted. Bus events delivered on the main thread show
 * dialogs, messages or badges, or start a cart request.
 */
package app.callbacks2;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.soltator.CoreApplication;
import com.soltator.DeviceModels;
import com.soltator.Tracking;
import com.soltator.activities.BaseActivity;
import com.soltator.activities.CaptureCameraActivity_Land;
import com.soltator.activities.CompareWinesActivity;
import com.soltator.activities.ExploreResultsActivity;
import com.soltator.activities.NotificationsActivity;
import com.soltator.activities.OverrideTweaksActivity;
import com.soltator.activities.SecretTestActivity;
import com.soltator.activities.ShareToTwitterActivity;
import com.soltator.activities.SignInRecoveryActivity;
import com.soltator.activities.SmartOrderChangeValuesActivity;
import com.soltator.activities.SmartOrderTrackingActivity;
import com.soltator.activities.SmartOrderWeightActivity;
import com.soltator.activities.TrackingOverviewActivity;
import com.soltator.activities.WineListResultActivity;
import com.soltator.databasemanager.models.UsersFbFriends;
import com.soltator.dialogfragments.TellAFriendDialogFragment;
import com.soltator.fragments.CensusDialogFragment;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.soltator.settings.SettingsActivity;
import com.soltator.views.BottomNavigationBehavior;
import com.soltator.views.FloatingActionMenu;

import analytics.Analytics;
import app.camera.ScanType;
import events.CensusEvent;
import events.MessageEvent;
import events.NotificationsBadgeEvent;
import faq.FaqListener;
import helpers.BadgeCalculator;
import helpers.BadgeViewHelper;
import app.orders.ui.CartAddRequest;
import helpers.FacebookSession;
import app.orders.ui.MessageUtils;
import helpers.OptionsPresenter;
import app.orders.ui.SmartOrderHelper;
import jobs.ActivityTask;
import logging.ErrorLogger;
import navigation.UserProfileNavigator;
import network.NetworkUtils;
import pricing.PriceTapEvent;
import locale.LocaleUtils;
import share.ShareHost;
import util.CensusManager;
import tasks.TaskMode;
import tasks.TaskPriority;
import tasks.TaskExecutor;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soltator.web.app.R;

/**
 * Subclasses must implement handleJsonResult, and they cannot override the share methods because
 * those are final, so every host shares by the same rules.
 */
public abstract class OptionsHostActivity extends BaseActivity
        implements TellAFriendDialogFragment.Listener, ShareHost {
    public final String tag = "BaseFragmentActivity";

    /**
     * Set by openCamera and cleared only in onResume or after a granted camera permission, so a
     * double tap starts a single launch.
     */
    public boolean cameraLaunching = false;
    public final FacebookSession facebookSession = new FacebookSession();

    public OptionsPresenter presenter;


    public SoltatorGoRestInterface api;

    /**
     * Looked up again in every onStart and may stay null when the layout has no fab view, which is
     * why each use checks it first.
     */
    public FloatingActionMenu fabMenu;

    /**
     * When false, onCreateOptionsMenu inflates nothing and notificationsButton is never set, so
     * badge updates are skipped.
     */
    public boolean menuEnabled = true;
    /**
     * Filled from the notifications item's action view; every badge refresh checks it for null
     * first.
     */
    public View notificationsButton;

    /**
     * Logs the user out of the login manager, then removes all eight stored profile and permission
     * keys in a single asynchronous apply.
     */
    public static void clearFacebookPrefs(SharedPreferences preferences) {
        LoginManager.getInstance().logOut();
        preferences
                .edit()
                .remove("facebook_user_name")
                .remove("facebook_user_lastname")
                .remove("facebook_user_id")
                .remove("facebook_user_locale")
                .remove("facebook_user_picture")
                .remove("facebook_user_hometown")
                .remove("facebook_email")
                .remove("facebook_publish_permission_allowed")
                .apply();
    }

    /**
     * Static, so one friends list is shared by every host activity for the life of the process.
     */
    public static UsersFbFriends fbFriends;

    /**
     * When nothing is stored it returns a fresh empty instance without saving it, so the field
     * stays null until it is assigned elsewhere.
     */
    public static UsersFbFriends getFbFriends() {
        return fbFriends == null ? new UsersFbFriends() : fbFriends;
    }

    @Override
    public final void shareByEmail() {
        // Offline devices get a toast instead of a chooser.
        if (NetworkUtils.isOnline()) {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("text/html");
            // An empty recipient array leaves the address field blank for the user to fill in.
            email.putExtra(Intent.EXTRA_EMAIL, new String[0]);
            email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subjecttext));
            email.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.email_sharetext));
            Intent emailSplitter = Intent.createChooser(email, getResources().getString(R.string.email_sendingtext));
            // NEW_TASK lets the chooser start even when the call comes from a dialog callback.
            emailSplitter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(emailSplitter);
        } else {
            showToast(getString(R.string.no_internet_connection));
        }
    }

    public final void updateFacebookSession(boolean mergeOnlyIfAuthTokenIsAvailable, boolean askForPermission) {
        facebookSession.update(this, mergeOnlyIfAuthTokenIsAvailable);
    }


    /**
     * Never returns null: an intent without extras yields a new empty Bundle, so callers can read
     * keys without a null check.
     */
    public final Bundle getIntentExtras() {
        Bundle extras = getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }


    /**
     * Fills the point with the default display's width and height in pixels.
     */
    public final Point getScreenSize() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    @Override
    public final void shareBySms() {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setData(Uri.parse("sms:"));
            smsIntent.putExtra("sms_body", getResources().getString(R.string.email_sharetext));
            startActivity(smsIntent);
        } catch (Exception e) {
            // Any failure of the VIEW intent with the sms: scheme falls back to SENDTO with
            // smsto:; if that also fails, the error is logged and nothing is shown.
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
            smsIntent.setData(Uri.parse("smsto:"));
            smsIntent.putExtra("sms_body", getResources().getString(R.string.email_sharetext));
            try {
                startActivity(smsIntent);
            } catch (Exception e2) {
                Log.e(tag, "error launching sms app", e);
            }
        }
    }

    /**
     * The message travels inside a nested Bundle under the extra "data", with "from" marking the
     * share flow.
     */
    @Override
    public final void shareOnTwitter() {
        if (NetworkUtils.isOnline()) {
            Intent twitterIntent = new Intent(getApplicationContext(), ShareToTwitterActivity.class);
            Bundle b = new Bundle();
            b.putString("from", "ShareIntent");
            b.putString("tweetmsg", getString(R.string.tell_a_friend_twitter_message));
            twitterIntent.putExtra("data", b);
            startActivity(twitterIntent);
        } else {
            showToast(getString(R.string.no_internet_connection));
        }
    }

    /**
     * Builds the store listing URL from this app's package name; a missing handler is logged
     * rather than crashing.
     */
    public final void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (Exception ex) {
            Log.e(tag, ex.getLocalizedMessage());
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Any dialog still attached under the same tag is removed in the same transaction, so at most
     * one is shown.
     */
    public final void showTellAFriendDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("TellAFriendDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding the transaction to the back stack lets Back pop the dialog.
        ft.addToBackStack(null);

        TellAFriendDialogFragment dialog = new TellAFriendDialogFragment();
        dialog.show(ft, "TellAFriendDialogFragment");
    }



    /**
     * Set by the preference listener when the country or state changes.
     */
    public boolean countryChanged = false;

    /**
     * Inner class, so it can write countryChanged and reach analysis on the owning activity.
     */
    public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("pref_key_country".equals(key)) {
                countryChanged = true;

                // Changing country drops the active voucher code and resets the coupon flag, each
                // in its own asynchronous apply.
                sharedPreferences.edit()
                        .remove("active_voucher_code")
                        .apply();
                sharedPreferences.edit()
                        .putBoolean("IGNORE_COUPON_SPLIT_VARIANT", false)
                        .apply();
                // Reads the new value after the edits; a removed key gives null.
                analysis.setCountry(sharedPreferences.getString(key, null));

            } else if ("pref_key_state".equals(key)) {
                countryChanged = true;

                analysis.setState(sharedPreferences.getString(key, null));
            }
        }
    }

    /**
     * Created as a field so the same instance is registered in onCreate.
     */
    public final PrefsChangeListener prefsListener = new PrefsChangeListener();

    public final void openCamera() {
        Tracking.eventProperties.put("Retake", "false");

        // The flag blocks repeated launches from quick taps. It stays true on every path below,
        // including the landscape and permission-request paths, until onResume or a granted
        // camera permission result clears it.
        if (!cameraLaunching) {
            cameraLaunching = true;

            // Lowercasing with Locale.US on both sides makes matching locale-independent: an entry
            // "abc" matches a model "ABC-1" because the check is a case-insensitive substring
            // test.
            String androidDeviceModel = Build.MODEL.toLowerCase(Locale.US);

            boolean useLandscapeCameraActivity = false;

            for (String deviceModel : DeviceModels.landscapeModels) {
                if (androidDeviceModel.contains(deviceModel.toLowerCase(Locale.US))) {
                    useLandscapeCameraActivity = true;
                    break;
                }
            }

            // Devices in the landscape list skip the permission check here and open the landscape
            // capture screen directly.
            if (useLandscapeCameraActivity) {
                Intent in = new Intent(this, CaptureCameraActivity_Land.class);
                startActivity(in);
                return;
            }
            int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 routes the answer to onRequestPermissionsResult, which calls
                // openCamera again once the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                UserProfileNavigator.openCamera(this, ScanType.SINGLE);
            }
        }
    }

    /**
     * Uses the application context, so the toast still shows if this activity is finishing.
     */
    public final void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Entry point from the floating menu's camera action.
     */
    public void launchCamera(View view) {
        // With no camera on the device, the menu is toggled instead of launching anything.
        if (Camera.getNumberOfCameras() == 0) {
            fabMenu.toggle(true);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
            // Uses the same request code 1 as openCamera, so the grant ends in the same result
            // handler.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    /**
     * Created lazily on first call and reused until onDestroy destroys it.
     */
    @Override
    public OptionsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new OptionsPresenter(this);
        }
        return presenter;
    }



    public abstract void handleJsonResult(JSONObject result, boolean isIntermediate);

    
    /**
     * Facebook login results are passed on first, when the session has a callback manager, before
     * the normal result handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager fbCallbackManager = facebookSession.callbackManager;
        if (fbCallbackManager != null) {
            fbCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    
    @Override
    public void onBackPressed() {
        // Back first closes an open floating menu; only a second press leaves the screen.
        if (fabMenu != null && fabMenu.isOpened()) {
            fabMenu.close(true);
        } else {
            try {
                // A NullPointerException from the default back handling is logged and swallowed,
                // leaving the activity open.
                super.onBackPressed();
            } catch (NullPointerException e) {
                ErrorLogger.getInstance().logException(e);
            }
        }
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is initialised before the listener is registered, so a preference change
        // cannot arrive before the session exists.
        facebookSession.init(this);
        preferences.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuEnabled) {
            // Inflate the menu; this adds items to the action bar if it is present.
            this.getMenuInflater().inflate(R.menu.main, menu);

            // Set up unseen notifications indicator
            MenuItem notificationsMenuItem = menu.findItem(R.id.action_notifications);
            // Kept in a field so later badge events and onResume can redraw it.
            notificationsButton = notificationsMenuItem.getActionView();
            notificationsButton.setOnClickListener(new ClickDispatcher(0, this, notificationsMenuItem));
            // A missing last-visit time defaults to 0, so the epoch date is passed to the badge
            // calculator.
            long unseenCount = BadgeCalculator.getUnseenCount(
                    new Date(CoreApplication.instance.getPreferences().getLong("last_visit_to_notifications", 0L)));
            if (notificationsButton != null) {
                BadgeViewHelper.showBadge(unseenCount, notificationsButton, false);
                try {
                    // The narrowing cast keeps only the low 32 bits, so a count above 2147483647
                    // would wrap.
                    int i = (int) unseenCount;
                    try {
                        // Launchers that do not support badges throw; the exception is caught and
                        // ignored.
                        ShortcutBadger.applyCountOrThrow(CoreApplication.instance, i);
                    } catch (ShortcutBadgeException badgeException) {
                        Log.isLoggable("ShortcutBadger", Log.DEBUG);
                    }
                } catch (Exception e) {
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    
    @Override
    public void onDestroy() {
        // Copied into a local, then destroyed if it was ever created.
        OptionsPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    
    /**
     * Sticky delivery means a census event posted while this screen was stopped still arrives at
     * the next register in onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CensusEvent event) {
        // Removing the sticky event makes it handled once, not delivered again to the next
        // activity that registers.
        EventBus.getDefault().removeStickyEvent(event);
        // The singleton is created lazily under the class lock, so two threads cannot each create
        // one.
        synchronized (CensusManager.class) {
            if (CensusManager.instance == null) {
                CensusManager.instance = new CensusManager();
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        //to prevent multiple dialogs on screen
        if (fragmentManager.findFragmentByTag("census tag") == null) {
            Bundle bundle = new Bundle();
            CensusDialogFragment fragment = new CensusDialogFragment();
            // Both arguments are put explicitly as null.
            bundle.putSerializable("census segment config", null);
            bundle.putString("group", null);
            fragment.setArguments(bundle);
            fragment.show(fragmentManager, "census tag");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PriceTapEvent event) {
        // The tap is first recorded for the smart order type, then its fields are copied into a
        // cart request and sent.
        SmartOrderHelper.Interaction.PRICE_TAPPED.applyTo(event.smartOrderType, analysis);
        CartAddRequest request = new CartAddRequest(this);
        request.wineId = event.wineId;
        request.vintageId = event.vintageId;
        request.price = event.price;
        request.currency = event.currency;
        request.merchantId = event.merchantId;
        request.quantity = event.quantity;
        request.start();
    }

    
    /**
     * Draws the badge with its last argument set to true, unlike onCreateOptionsMenu, which passes
     * false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotificationsBadgeEvent event) {
        long unseenCount = BadgeCalculator.getUnseenCount(
                new Date(CoreApplication.instance.getPreferences().getLong("last_visit_to_notifications", 0L)));
        if (notificationsButton != null) {
            BadgeViewHelper.showBadge(unseenCount, notificationsButton, true);
            try {
                int i = (int) unseenCount;
                try {
                    ShortcutBadger.applyCountOrThrow(CoreApplication.instance, i);
                } catch (ShortcutBadgeException badgeException) {
                    Log.isLoggable("ShortcutBadger", Log.DEBUG);
                }
            } catch (Exception e) {
            }
        }
    }

    
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MessageEvent event) {
        // Removed before showing, so the message appears once.
        EventBus.getDefault().removeStickyEvent(event);
        MessageUtils.show(this, event.message);
    }

    



    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes getIntentExtras read the newest extras rather than the ones
        // from launch.
        setIntent(intent);
    }

    
    /**
     * Each handled item returns true to consume the selection; unknown ids fall through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes with any shared-element return transition instead of a plain finish.
                supportFinishAfterTransition();
                return true;
            case R.id.action_faq_help:
                // Logs a marker exception to the error logger before queuing the FAQ task.
                ErrorLogger.getInstance().logException(new RuntimeException("FAQ & Help"));
                TaskExecutor.execute(new ActivityTask(TaskPriority.DEFAULT, TaskMode.DEFAULT, this, new FaqListener(this, 5)));
                return true;
            case R.id.action_compare:
                startActivity(new Intent(this, CompareWinesActivity.class));
                return true;
            case R.id.action_winelist_scanner:
                Intent ii = new Intent(this, WineListResultActivity.class);
                ii.putExtra("demo", "AboutWineListScannerActivity");
                ii.putExtra("high_res_image", new File(this.getCacheDir(), "demoWinelistFull.jpg"));
                startActivity(ii);
                return true;
            case R.id.action_expire:
                // The logout result is ignored through NoOpCallback.
                api.logout().enqueue(new NoOpCallback());
                return true;
            case R.id.action_killswitch:
                // A one-thread executor runs the task off the main thread; shutdown right after
                // submitting lets that thread end once the task finishes.
                ExecutorService killswitchExecutor = Executors.newSingleThreadExecutor();
                killswitchExecutor.execute(new androidx.activity.b_2(this, 8));
                killswitchExecutor.shutdown();
                return true;
            case R.id.action_push:
                startActivity(new Intent(this, SecretTestActivity.class));
                return true;
            case R.id.action_recover:

                Intent i = new Intent(this, SignInRecoveryActivity.class);
                // Starts the recovery screen with a fixed example address as its email.
                i.putExtra("recovered_email", "recovery@account.example");
                startActivity(i);
                return true;
            case R.id.action_notifications:
                startActivity(new Intent(this, NotificationsActivity.class));
                analytics.track(Analytics.AnalyticsEvent.PROFILE_MENU_BUTTON_NOTIFICATION);
                return true;
            case R.id.action_share:
                analytics.track(Analytics.AnalyticsEvent.OVERFLOW_MENU_SHARE_APP);
                UserProfileNavigator.shareApp(this);
                return true;
            case R.id.action_settings:
                analytics.track(Analytics.AnalyticsEvent.PROFILE_BUTTON_SETTINGS);
                Intent iv = new Intent(this, SettingsActivity.class);
                startActivity(iv);
                return true;
            case R.id.action_smart_order_weight:
                startActivity(new Intent(this, SmartOrderWeightActivity.class));
                return true;
            case R.id.action_smart_order_change_values:
                startActivity(new Intent(this, SmartOrderChangeValuesActivity.class));
                return true;
            case R.id.action_smart_order_tracking:
                startActivity(new Intent(this, SmartOrderTrackingActivity.class));
                return true;
            case R.id.action_storefront:
                Intent intent = new Intent(this, ExploreResultsActivity.class);
                // Opens the explore screen for one fixed merchant id.
                intent.putExtra("merchant_id", 18554L);
                startActivity(intent);
                return true;
            case R.id.action_expire_access_and_refresh_token:
                // Only a successful HTTP status shows the success toast here.
                api.logout().enqueue(new Callback<Void>() {
                    @Override
                    public final void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            showToast("action_expire_access_and_refresh_token success!");
                        } else {
                            showToast("action_expire_access_and_refresh_token failure!");
                        }
                    }

                    @Override
                    public final void onFailure(Call<Void> call, Throwable t) {
                        showToast("action_expire_access_and_refresh_token failure!");
                    }
                });
                return true;
            case R.id.action_expire_access_token:
                // Expires only the current access token; response handling matches the case above.
                api.expireToken(LocaleUtils.accessTokens.getAccessToken(), null).enqueue(new Callback<Void>() {

                    @Override
                    public final void onResponse(Call<Void> call, Response<Void> response) {

                        if (response.isSuccessful()) {
                            showToast("action_expire_access_and_refresh_token success!");

                        } else {
                            showToast("action_expire_access_and_refresh_token failure!");
                        }

                    }

                    @Override
                    public final void onFailure(Call<Void> call, Throwable error) {
                        showToast("action_expire_access_and_refresh_token failure!");
                    }
                });
                return true;
            case R.id.action_tracking_overview:
                startActivity(new Intent(this, TrackingOverviewActivity.class));
                return true;
            case R.id.action_tweaks_override:
                startActivity(new Intent(this, OverrideTweaksActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    
    @Override
    public void onPause() {
        super.onPause();
    }

    
    /**
     * Only request code 1, used by the camera requests, is handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result array means the request was interrupted, which is handled like a
            // denial by toggling the menu.
            if (grantResults.length > 0) {

                switch (grantResults[0]) {

                    case PackageManager.PERMISSION_GRANTED:
                        // The permission is checked again; if it is still missing, the request is
                        // repeated.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            // Clearing the guard first is required, or openCamera would return at
                            // once without launching.
                            cameraLaunching = false;
                            openCamera();
                        }
                        break;

                    case PackageManager.PERMISSION_DENIED:
                        if (fabMenu != null)
                            fabMenu.toggle(true);
                        break;
                }

            } else {
                if (fabMenu != null)
                    fabMenu.toggle(true);

            }
        }
    }

    
    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen re-enables camera launches, including after a landscape capture
        // or a permission dialog.
        cameraLaunching = false;
        long unseenCount = BadgeCalculator.getUnseenCount(
                new Date(CoreApplication.instance.getPreferences().getLong("last_visit_to_notifications", 0L)));
        if (notificationsButton != null) {
            BadgeViewHelper.showBadge(unseenCount, notificationsButton, false);
            int i = (int) unseenCount;
            try {
                try {
                    ShortcutBadger.applyCountOrThrow(CoreApplication.instance, i);
                } catch (ShortcutBadgeException badgeException) {
                    Log.isLoggable("ShortcutBadger", Log.DEBUG);
                }
            } catch (Exception e) {
            }
        }


        // Recomputes the count and draws the badge a second time, passing true where the first
        // pass passed false.
        long unseenCount2 = BadgeCalculator.getUnseenCount(
                new Date(CoreApplication.instance.getPreferences().getLong("last_visit_to_notifications", 0L)));
        if (notificationsButton != null) {
            BadgeViewHelper.showBadge(unseenCount2, notificationsButton, true);
            int i = (int) unseenCount2;
            try {
                try {
                    ShortcutBadger.applyCountOrThrow(CoreApplication.instance, i);
                } catch (ShortcutBadgeException badgeException) {
                    Log.isLoggable("ShortcutBadger", Log.DEBUG);
                }
            } catch (Exception e) {
            }
        }
    }

    
    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The floating menu is looked up here, so it reflects whatever layout the subclass set in
        // onCreate.
        fabMenu = this.findViewById(R.id.fab);
        if (fabMenu != null) {
            // The bottom navigation behaviour is attached only when the fab sits directly in a
            // CoordinatorLayout.
            if (fabMenu.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fabMenu.getLayoutParams();
                params.setBehavior(new BottomNavigationBehavior<>());
            }
            fabMenu.setOnMenuButtonClickListener(new com.facebook.internal.j_2(this, 7));
            fabMenu.findViewById(R.id.fab_label).setOnClickListener(new com.google.android.material.textfield.j_2(this, 5));
            fabMenu.findViewById(R.id.fab_winelist).setOnClickListener(new com.facebook.d_2(this, 5));
        }
    }

    
    @Override
    public void onStop() {
        // Unregistering here pairs with onStart; events posted while stopped are missed unless
        // they are sticky.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

}
