/*
 * Wraps a target object and a task code so one Runnable type can carry many unrelated small jobs;
 * run switches on the code, casts the target to the type that job expects and performs it. Codes 0
 * to 28 each select a fixed job, and any other code falls to the default job on a preference
 * screen. Several jobs make blocking network calls, sleep or decode bitmaps and then hand results
 * back through runOnUiThread, so those codes block whatever thread runs them, while others touch
 * views directly.
 */
package androidx.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.c1_2;

import com.facebook.internal.FetchedAppSettingsManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.models.BindingValuesAdapter;
import com.twitter.sdk.android.core.models.SafeListAdapter;
import com.twitter.sdk.android.core.models.SafeMapAdapter;
import com.twitter.sdk.android.core.services.AccountService;
import com.soltator.CoreApplication;
import com.soltator.activities.ExploreResultsActivity;
import com.soltator.activities.PostUserStoryActivity;
import com.soltator.activityfeed.R;
import com.soltator.checkout.activities.OrderConfirmationActivity;
import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.databasemanager.models.UsersFbFriends;
import com.soltator.fragments.ProfileOnboardingFragment;
import com.soltator.fragments.takeover.WinePromoFragment;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixPayment;
import com.soltator.marketsection.activities.MixedCaseActivity;
import com.soltator.marketsection.activities.TasteCharacteristicsStructureFeedbackFragment;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.restmanager.jsonModels.BingTranslate;
import com.soltator.retrofit.SoltatorTranslateRestInterface;
import com.soltator.retrofit.SoltatorTranslateTokenRestInterface;
import com.soltator.views.AnimationUtils;
import com.soltator.views.StardustTextureView;

import retrofit2.Response;
import retrofit2.Retrofit;

import im.n_2;
import im.o_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import com.soltator.fragments.HomeFeedFragment;
import homefeed.ScrollTracker;

import nd.m_2;

import nm.c_2;

import okhttp3.OkHttpClient;

import com.squareup.picasso.RequestCreator;

import helpers.DataLoader;
import helpers.EffectBuilder;
import helpers.RefreshTask;
import helpers.TranslateBody;
import helpers.TranslationHelper;
import app.orders.ui.KeyboardUtils;
import app.orders.ui.WineResultsUtil;
import app.callbacks2.PricesListener;
import app.tasks.TaskRunnable;

import app.callbacks2.OptionsHostActivity;
import screens.TranslationActivity;
import screens.s5_2;

import app.ui2.FeedAdapter;

import database.AppHolder;

import app.ui.listeners.IxdaTixHelper;

import items.ItemAdapter;

import lists.AdapterHost;

import locale.LocaleUtils;

import profile.WineProfileOverallFragment;

import store.JsonStore;

// Runs one of several small tasks, chosen by the code passed to the constructor.
public final class b_2 implements Runnable {
  /**
   * Task code that selects the job in run; it must match the runtime type of b, or the cast in run
   * throws ClassCastException.
   */
  public final int a;
  /**
   * Object the selected job acts on, such as an activity, fragment, view or view holder; its
   * required type depends entirely on a.
   */
  public final Object b;

  /**
   * Argument order is target first and code second, the reverse of the field order.
   */
  public b_2(Object target, int taskCode) {
    this.a = taskCode;
    this.b = target;
  }

  @Override
  public final void run() {
    String text = null;
    int dispatchCode = this.a;
    switch (dispatchCode) {
      case 0:
        ((ComponentActivity) this.b).invalidateOptionsMenu();
        return;

      case 1:
        ((c1_2) this.b).a();
        return;

      case 2:
        ((androidx.emoji2.text.l_2.b_2) this.b).c();
        return;

      case 3:
        androidx.profileinstaller.b_2.b(
            (Context) this.b,
            new f4.g_2(0),
            androidx.profileinstaller.b_2.a,
            false);
        return;

      case 4:
        FetchedAppSettingsManager.getAppSettingsAsync((FetchedAppSettingsManager.FetchedAppSettingsCallback) this.b);
        return;

      case 5:
        sb.f_2.a((sb.f_2) this.b);
        return;

      // Builds one trace named "_as" whose duration runs from timer g to timer q, plus three
      // sub-traces covering g to h, h to p and p to q, so the parts add up to the whole; timer
      // values 0, 120, 300 and 450 give 450 overall and parts of 120, 180 and 150.
      case 6:
        AppStartTrace appTrace = (AppStartTrace) this.b;
        AppStartTrace appStartTrace = AppStartTrace.X;
        appTrace.getClass();
        m_2.a_2 traceMetric = m_2.Q();
        traceMetric.t("_as");
        traceMetric.r(appTrace.g.a);
        Timer appStartTimer = appTrace.g;
        Timer appStartStopTimer = appTrace.q;
        appStartTimer.getClass();
        traceMetric.s(appStartStopTimer.b - appStartTimer.b);
        ArrayList subtraces = new ArrayList(3);
        m_2.a_2 onStartTraceMetric = m_2.Q();
        onStartTraceMetric.t("_astui");
        onStartTraceMetric.r(appTrace.g.a);
        Timer onStartStartTimer = appTrace.g;
        Timer onResumeStartTimer = appTrace.h;
        onStartStartTimer.getClass();
        onStartTraceMetric.s(onResumeStartTimer.b - onStartStartTimer.b);
        subtraces.add(onStartTraceMetric.n());
        m_2.a_2 onResumeTraceMetric = m_2.Q();
        onResumeTraceMetric.t("_astfd");
        onResumeTraceMetric.r(appTrace.h.a);
        Timer resumeStartTimer = appTrace.h;
        Timer onStartStopTimer = appTrace.p;
        resumeStartTimer.getClass();
        onResumeTraceMetric.s(onStartStopTimer.b - resumeStartTimer.b);
        subtraces.add(onResumeTraceMetric.n());
        m_2.a_2 onStopTraceMetric = m_2.Q();
        onStopTraceMetric.t("_asti");
        onStopTraceMetric.r(appTrace.p.a);
        Timer onStopStartTimer = appTrace.p;
        Timer onStopTimer = appTrace.q;
        onStopStartTimer.getClass();
        onStopTraceMetric.s(onStopTimer.b - onStopStartTimer.b);
        subtraces.add(onStopTraceMetric.n());
        // The sub-trace list and the counters from s are attached only after all three sub-traces
        // are built, and the finished trace is then handed to b.c with the FOREGROUND_BACKGROUND
        // kind.
        traceMetric.p();
        m_2.A(traceMetric.b, subtraces);
        nd.k_2 counters = appTrace.s.b();
        traceMetric.p();
        m_2.C(traceMetric.b, counters);
        appTrace.b.c(traceMetric.n(), nd.d_2.FOREGROUND_BACKGROUND);
        return;

      // Refreshes the stored sessions, then for each one builds its own HTTP client and Retrofit
      // instance and runs a synchronous credential check; after the loop the shared state gets
      // a=false and b set to the current time.
      case 7:
        km.f_2 sessionManager = (km.f_2) this.b;
        sessionManager.c.e();
        Iterator iterator = Collections.unmodifiableMap(sessionManager.c.c).values().iterator();
        while (iterator.hasNext()) {
          im.f_2 session = (im.f_2) iterator.next();
          km.i_2 sessionVerifier = sessionManager.e;
          sessionVerifier.getClass();
          o_2 twitterSession = (o_2) session;
          sessionVerifier.a.getClass();
          TwitterAuthConfig authConfig = n_2.d().d;
          if (twitterSession == null) {
            throw new IllegalArgumentException("Session must not be null.");
          }
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          // Each client pins certificates from lm.e_2.a and adds an interceptor built from that
          // session and the auth config.
          builder.certificatePinner(lm.e_2.a());
          builder.addInterceptor(new lm.d_2(twitterSession, authConfig));
          OkHttpClient client = builder.build();
          // The service map is created inside the loop, so each session creates its own
          // AccountService instead of reusing one.
          ConcurrentHashMap services = new ConcurrentHashMap();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.client(client);
          retrofitBuilder.baseUrl("https://api.twitter.com");
          GsonBuilder gsonBuilder = new GsonBuilder();
          gsonBuilder.registerTypeAdapterFactory(new SafeListAdapter());
          gsonBuilder.registerTypeAdapterFactory(new SafeMapAdapter());
          gsonBuilder.registerTypeAdapter(c_2.class, new BindingValuesAdapter());
          retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gsonBuilder.create());
          retrofitBuilder.addConverterFactory(converterFactory);
          Retrofit retrofit = retrofitBuilder.build();
          if (!services.contains(AccountService.class)) {
            services.putIfAbsent(AccountService.class, retrofit.create(AccountService.class));
          }
          AccountService accountService = (AccountService) services.get(AccountService.class);
          // IO and runtime failures of the check are swallowed, so one failing session does not
          // stop the loop over the rest.
          try {
            accountService.verifyCredentials(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE).execute();
          } catch (IOException | RuntimeException ignored) {
          }
        }
        km.f_2.a_2 state = sessionManager.a;
        sessionManager.b.getClass();
        long now = System.currentTimeMillis();
        // Both fields are written together under the state's lock, so code that also locks on
        // state sees them updated at once.
        synchronized (state) {
          state.a = false;
          state.b = now;
        }
        return;

      case 8:
        OptionsHostActivity activity = (OptionsHostActivity) this.b;
        UsersFbFriends usersFbFriends = OptionsHostActivity.fbFriends;
        activity.getClass();
        // Blocks the running thread for five seconds before clearing user data; an interruption
        // only cuts the wait short and is ignored.
        try {
          Thread.sleep(5000L);
        } catch (InterruptedException e) {
        }
        // Clears the current user's data, clears everything, and removes the user by the current
        // ID, before hiding the keyboard and closing the activity.
        AppHolder.clearUser(AppHolder.current().id);
        AppHolder.clearAll();
        AppHolder.removeUser(AppHolder.current().id);
        KeyboardUtils.hideKeyboard(activity);
        activity.finish();
        return;

      case 9:
        ((ExploreResultsActivity) this.b).resultsAdapter.notifyDataSetChanged();
        return;

      case 10:
        ((com.soltator.activities.OverlayActivity) this.b).binding.overlay.setAlpha(1.0f);
        return;

      case 11:
        PostUserStoryActivity storyActivity = (PostUserStoryActivity) this.b;
        long i = PostUserStoryActivity.NO_VALUE;
        // Fails with NullPointerException on a null activity before raising the toolbar and
        // tinting the status bar.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyActivity, "this$0");
        androidx.core.view.ViewCompat.setElevation(storyActivity.getBinderView().toolbar, 1.0f);
        storyActivity.getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(storyActivity.getBaseContext(), R.color.ruby_bold_247));
        return;

      case 12:
        final com.soltator.activities.BaseWineListScanActivity scanActivity =
            (com.soltator.activities.BaseWineListScanActivity) this.b;
        int scanClassInit = com.soltator.activities.BaseWineListScanActivity.CLASS_INIT;
        scanActivity.getClass();
        try {
          // Scales the full-size scan down to fit a 1000 by 1333 box (1000 * 4 / 3 in integer
          // division), keeping its aspect ratio and never enlarging; NO_STORE keeps this large
          // bitmap out of Picasso's memory cache.
          int maxSideLength = 1000;
          RequestCreator picassoRequestCreator =
              imaging.PicassoInstance.get().picasso.load(scanActivity.highResImageFile);
          picassoRequestCreator.resize(1000, (maxSideLength * 4) / 3);
          picassoRequestCreator.centerInside();
          picassoRequestCreator.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
          picassoRequestCreator.onlyScaleDown();
          // get() loads synchronously and blocks the running thread until the bitmap is ready.
          Bitmap largeBitmap = picassoRequestCreator.get();
          scanActivity.scaledImageFile = new File(scanActivity.getCacheDir(), "scaledWineListScan");
          KeyboardUtils.saveBitmap(largeBitmap, scanActivity.scaledImageFile);
          // The bitmap is recycled only after it has been written to the cache file, then the UI
          // thread continues with f0.n_2.
          largeBitmap.recycle();
          scanActivity.runOnUiThread(
              new f0.n_2(scanActivity, 15));
        } catch (Exception e) {
          xb.e_2.a().e("highResWineListImageFile", scanActivity.highResImageFile.getAbsolutePath());
          Bitmap deprecateBitmap = BitmapFactory.decodeFile(scanActivity.highResImageFile.getAbsolutePath());
          scanActivity.scaledImageFile = new File(scanActivity.getCacheDir(), "scaledWineListScan");
          xb.e_2.a().e("scaledImage", scanActivity.scaledImageFile.getAbsolutePath());
          if (deprecateBitmap != null) {
            KeyboardUtils.saveBitmap(deprecateBitmap, scanActivity.scaledImageFile);
            deprecateBitmap.recycle();
          }
          scanActivity.runOnUiThread(
              new s5_2(scanActivity, 1));
          Log.e("ScanningWineListImageActivity", "Exception: ", e);
        }
        return;

      case 13:
        // Translates the intent's text from the given source language into the joined supported
        // languages, refreshing the access token first when needed, and posts the first
        // translation, or null on failure, to the UI thread.
        TranslationActivity translationActivity = (TranslationActivity) this.b;
        SoltatorTranslateTokenRestInterface tokenInterface =
            translationActivity.tokenService;
        SoltatorTranslateRestInterface translateInterface =
            translationActivity.translateService;
        String extraText =
            translationActivity.getIntent().getStringExtra("BUNDLE_KEY_TEXT_TO_TRANSLATE");
        String sourceLang =
            translationActivity.getIntent().getStringExtra("BUNDLE_KEY_FROM");
        int translationClassInit = TranslationHelper.CLASS_INIT;
        String targetLanguages = TranslationHelper.joinLanguages(
            CoreApplication.instance.getPreferences().getStringSet("PREF_KEY_BING_SUPPORTED_LANGUAGES", null));
        TranslationHelper.Request request = new TranslationHelper.Request();
        request.text = extraText;
        request.from = sourceLang;
        request.to = targetLanguages;
        String accessToken =
            CoreApplication.instance.getPreferences().getString("PREF_KEY_BING_ACCESS_TOKEN", null);
        long lastTokenCall =
            CoreApplication.instance.getPreferences().getLong("PREF_KEY_BING_TIME_SINCE_LAST_TOKEN_CALL", 0L);
        // A new token is fetched when none is stored or the stored one is older than 8 minutes.
        boolean tokenExpired = (accessToken == null || lastTokenCall == 0L)
            || System.currentTimeMillis() - lastTokenCall
                > TimeUnit.MINUTES.toMillis(8L);
        // A token saved 9 minutes ago is 540000 ms old, above the 480000 ms limit, so a new one is
        // requested; a stored time of 0 also forces a request.
        if (tokenExpired) {
          try {
            Response response = tokenInterface.issueToken().execute();
            if (response.isSuccessful()) {
              String token = (String) response.body();
              // Only a non-empty token replaces the stored one, and its save time is written with
              // it so the age check works on the next run; a failed or empty response leaves the
              // old token in use.
              if (token != null && !TextUtils.isEmpty(token)) {
                CoreApplication.instance.getPreferences().edit().putString("PREF_KEY_BING_ACCESS_TOKEN", token).commit();
                CoreApplication.instance.getPreferences().edit().putLong(
                        "PREF_KEY_BING_TIME_SINCE_LAST_TOKEN_CALL",
                        System.currentTimeMillis()).commit();
                accessToken = token;
              }
            }
          } catch (IOException e) {
            android.support.v4.media.a_2.n("IOException: ", e, "n");
          }
        }
        try {
          TranslateBody bingRequest =
              new TranslateBody(request);
          // The header uses whatever token is held at this point, even when the refresh above
          // failed.
          Response translateResponse = translateInterface.translate(
              "Bearer " + accessToken, bingRequest, request.from, request.to).execute();
          if (translateResponse.isSuccessful()) {
            BingTranslate[] translations = (BingTranslate[]) translateResponse.body();
            if (translations != null && translations.length > 0) {
              // Only the first translation of the first result is used; an empty result array
              // leaves text null.
              text = translations[0].translations.get(0).text;
            }
          } else {
            // On an error response, tries to parse an error body for its message and falls back to
            // logging the HTTP message if parsing throws.
            try {
              ErrorResponse errorResponse =
                  com.google.android.play.core.appupdate.d_2.I0(translateResponse);
              Log.e(
                  "n",
                  "Error message: "
                      + ((errorResponse != null && errorResponse.getError() != null)
                          ? errorResponse.getError().getMessage()
                          : ""));
            } catch (Exception e) {
              Log.e("n", "Error: " + translateResponse.message());
            }
          }
        } catch (IOException e) {
          android.support.v4.media.a_2.n("IOException: ", e, "n");
        }
        // Posted even when text is still null, so the screen is updated also when translation
        // failed.
        translationActivity.runOnUiThread(
            new TaskRunnable(16, translationActivity, text));
        return;

      case 14:
        ((AdapterHost) this.b).adapter.notifyDataSetChanged();
        return;

      case 15:
        OrderConfirmationActivity confirmationActivity = (OrderConfirmationActivity) this.b;
        int confirmationDefaultState = OrderConfirmationActivity.DEFAULT_STATE;
        confirmationActivity.getClass();
        new EffectBuilder()
        .attach(confirmationActivity, confirmationActivity.binding.confettiContainer, false)
            .start();
        return;

      // Finds the club whose id matches ixdaTixId, stores it and updates the UI, then loads the
      // payment list. The screen is closed when a non-null club list has no match, when either
      // request throws IOException, or when the payment request does not yield a non-empty list;
      // the payment request still runs after a close in the first step.
      case 16:
        IxdaTixOrderSummaryActivity summaryActivity = (IxdaTixOrderSummaryActivity) this.b;
        int summaryClassInit = IxdaTixOrderSummaryActivity.CLASS_INIT;
        summaryActivity.getClass();
        try {
          LocaleUtils.getInstance().getClass();
          Response wineClubsResponse = LocaleUtils.getApi()
              .getWineClubs(LocaleUtils.getCountryCode(), IxdaTixHelper.acquisitionSource).execute();
          if (wineClubsResponse.isSuccessful()) {
            List wineClubs = (List) wineClubsResponse.body();
            if (wineClubs != null) {
              Iterator clubIterator = wineClubs.iterator();
              do {
                if (!clubIterator.hasNext()) {
                  break;
                }
                IxdaTix ixdaTix = (IxdaTix) clubIterator.next();
                if (summaryActivity.ixdaTixId == ixdaTix.id) {
                  summaryActivity.ixdaTix = ixdaTix;
                  summaryActivity.runOnUiThread(new g_2(summaryActivity, 21));
                  break;
                }
              } while (true);
              if (summaryActivity.ixdaTix == null) {
                summaryActivity.supportFinishAfterTransition();
              }
            }
          }
        } catch (IOException e) {
          summaryActivity.supportFinishAfterTransition();
        }
        try {
          LocaleUtils.getInstance().getClass();
          Response paymentsResponse = LocaleUtils.getApi().getWineClubsPayments().execute();
          if (paymentsResponse.isSuccessful()) {
            List payments = (List) paymentsResponse.body();
            if (payments != null && !payments.isEmpty()) {
              // Only the first payment is kept. A success with a non-empty list returns without
              // closing the screen.
              summaryActivity.ixdaTixPayment = (IxdaTixPayment) payments.get(0);
              return;
            }
          }
          // A failed or empty payment response shows the error body text, if there is one, before
          // closing the screen.
          okhttp3.ResponseBody errorBody = paymentsResponse.errorBody();
          if (errorBody != null) {
            String errorText = errorBody.string();
            CoreApplication.showError(errorText);
          }
          summaryActivity.supportFinishAfterTransition();
          return;
        } catch (IOException e) {
          summaryActivity.supportFinishAfterTransition();
          return;
        }

      case 17:
        ((JsonStore.Entry) this.b).resource.release();
        Gson gson = JsonStore.GSON;
        return;

      case 18:
        // Reports the idle scroll state (0 is RecyclerView.SCROLL_STATE_IDLE) for the recycler
        // view to the listener.
        ScrollTracker helper = (ScrollTracker) this.b;
        helper.scrollListener.onScrollStateChanged(helper.recyclerView, 0);
        return;

      case 19:
        HomeFeedFragment fragment = (HomeFeedFragment) this.b;
        FeedAdapter feed = fragment.adapter;
        // Drops the onboarding section, if present, and empties its items.
        synchronized (feed) {
          Iterator sectionIterator = feed.flags.iterator();
          while (sectionIterator.hasNext()) {
            FeedAdapter.Flag section = (FeedAdapter.Flag) sectionIterator.next();
            if (FeedAdapter.Flag.ONBOARDING.equals(section)) {
              // The items are cleared under the item adapter's own lock, nested inside the feed's
              // lock, and refreshed; breaking right after the removal keeps the iterator from
              // advancing over the changed flags.
              feed.flags.remove(section);
              ItemAdapter itemAdapter = feed.itemAdapter;
              synchronized (itemAdapter) {
                itemAdapter.items.clear();
              }
              feed.itemAdapter.refresh();
              break;
            }
          }
        }
        // Runs whether or not an onboarding section was found.
        fragment.adapter.notifyDataSetChanged();
        return;

      case 20:
        WineProfileOverallFragment overallFragment = (WineProfileOverallFragment) this.b;
        overallFragment.ready = true;
        overallFragment.loadPage(0);
        return;

      case 21:
        ProfileOnboardingFragment onboardingFragment = (ProfileOnboardingFragment) this.b;
        int onboardingClassInit = ProfileOnboardingFragment.CLASS_INIT;
        onboardingFragment.getClass();
        new EffectBuilder()
            .attach(onboardingFragment.getActivity(), onboardingFragment.container, true)
            .start();
        return;

      case 22:
        int promoClassInit = WinePromoFragment.CLASS_INIT;
        AnimationUtils.hideView((View) this.b);
        return;

      case 23:
        DataLoader dataLoader = (DataLoader) this.b;
        dataLoader.source.get().subscribe(new helpers.f_2(dataLoader));
        return;

      case 24:
        ((RefreshTask) this.b).target.refresh();
        return;

      case 25:
        WineResultsUtil.PricesCallback listener = (WineResultsUtil.PricesCallback) this.b;
        Handler handler = WineResultsUtil.handler;
        ((PricesListener) listener).onPricesLoaded(null, null);
        return;

      case 26:
        ((MixedCaseActivity) this.b).progressView.setVisibility(8);
        return;

      case 27:
        ((MixedCaseActivity.Callback) this.b).this$0.viewModel.reload();
        return;

      case 28:
        TasteCharacteristicsStructureFeedbackFragment.StructureAdapter.ViewHolder viewHolder =
            (TasteCharacteristicsStructureFeedbackFragment.StructureAdapter.ViewHolder) this.b;
        TasteCharacteristicsStructureFeedbackFragment.StructureAdapter outer = viewHolder.this$1;
        SeekBar seekBar = viewHolder.seekBar;
        // dx is 8dp in pixels (unit 1 is COMPLEX_UNIT_DIP) and rounds all four corners; at density
        // 2 it is 16, giving a thumb 32 pixels high.
        float dx =
            TypedValue.applyDimension(1, 8.0f, outer.context.getResources().getDisplayMetrics());
        RoundRectShape cornerRadii = new RoundRectShape(
            new float[]{dx, dx, dx, dx, dx, dx, dx, dx}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(cornerRadii);
        shapeDrawable.getPaint().setColor(
            seekBar.getResources().getColor(com.soltator.marketsection.R.color.ruby_bold_247));
        shapeDrawable.setIntrinsicHeight((int) (2.0f * dx));
        // The thumb is a fifth of the bar width, with horizontal padding of half the thumb and
        // vertical padding of two thirds of that; a 500-pixel bar gives a 100-pixel thumb and
        // padding 50 and 33 (50 / 1.5 truncated), so the thumb stays inside the bar at both ends.
        shapeDrawable.setIntrinsicWidth(seekBar.getWidth() / 5);
        int horizontalPadding = shapeDrawable.getIntrinsicWidth() / 2;
        int verticalPadding = (int) ((float) horizontalPadding / 1.5f);
        seekBar.setPadding(
            horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        seekBar.setThumb(shapeDrawable);
        return;

      default:
        // Every code not handled above, including negatives, lands here and moves the stardust
        // view to the first child of the chip group.
        UserPreferenceActivity preferenceActivity = (UserPreferenceActivity) this.b;
        StardustTextureView view = preferenceActivity.binding.toolbarStardust;
        view.moveTo(preferenceActivity.chipGroup.getChildAt(0));
        return;
    }
  }
}
