/*
 * Bundles a branch number with two untyped arguments into a Runnable whose run() switches on kind,
 * casts first and second to the types that branch expects, and does that branch's work. Branches
 * range from reporting a fragment strict-mode violation and forwarding SDK events, through
 * completing a task source and releasing latches, to updating fragments, activities and list
 * adapters. Two branches do storage work on the calling thread and then post the result to an
 * activity with runOnUiThread. Any kind outside 0 to 18 falls into the default branch.
 */
package app.dispatch4;

import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.UserRepository;

import search.SearchResultsAdapter;

import address.CartUpdateListener;

import app.hilt.fragment.RefreshableFragment;
import app.orders.ui.MessageUtils;
import app.orders.ui.PendingCartItems;
import app.orders.ui.RegionUtils;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import com.soltator.fragments.ProfileFragment;
import app.ui.ExploreResultCallback;
import app.ui.RegionsTabAdapter;
import app.ui2.MultiActionCallback;

import bindings.ChipGroupBinding;

import viewtypes.ItemViewType;

import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.soltator.activities.EditorNoteActivity;
import com.soltator.activities.VintageFragment;
import com.soltator.checkout.activities.AddressFinderActivity;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.SignalType;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.activities.RegionPageDetailActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.restmanager.jsonModels.MerchandizingConfig;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.MatchBackend;
import com.soltator.restmanager.models.RegionBackend;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.viewModels.VintageDetailsViewModel;

import database.AppHolder;

import dc.a0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jobs.VintageDetailsJob;

import navigation.UserProfileNavigator;

import overlay.GuideOverlay;

import purchase.OrderHelper;

import androidx.fragment.app.strictmode.Violation;

import app.binder.ProfileBaseAdapter;

import signals.SignalEvent;

import taste.TasteController;

import soltator.web.app.R;

import w6.u_2;
import w6.w_2;

/**
 * Runs one of several small tasks, chosen by {@code kind}, on the two objects it was given.
 */
public final class DispatchTask implements Runnable {
  /**
   * Selects the branch in run(); values 0 to 18 each have their own case, and every other value
   * runs the default branch.
   */
  public final int kind;
  /**
   * first and second are cast in run() to the types the chosen branch expects, so a wrong type
   * fails with ClassCastException only when the task runs, not when it is built.
   */
  public final Object first;
  public final Object second;

  public DispatchTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        {
          String tag = (String) first;
          Violation violation = (Violation) second;

          // Fails fast with a null-parameter exception, before anything is logged, if no violation
          // was passed.
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violation, "$violation");
          // Logged with the tag before being thrown; run() declares no checked exceptions, so the
          // violation is unchecked and propagates out of run() to whatever thread executes this
          // task.
          Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
          throw violation;
        }
      case 1:
        {
          // Reports the stream's current progress and its maximum to the callback, together with a
          // newly created batch.
          ProgressOutputStream stream = (ProgressOutputStream) second;
          ((GraphRequestBatch.OnProgressCallback) first).onBatchProgress(new GraphRequestBatch(), stream.getBatchProgress(), stream.getMaxProgress());
          return;
        }
      case 2:
        {
          com.facebook.appevents.AppEventStore.persistEvents((AccessTokenAppIdPair) first, (SessionEventsState) second);
          return;
        }
      case 3:
        {
          // The single event is wrapped in a one-element list because sendCustomEvents takes a
          // list.
          com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.sendCustomEvents((String) first, java.util.Collections.singletonList((AppEvent) second));
          return;
        }
      case 4:
        {
          hc.b_2 reportSender = (hc.b_2) first;
          CountDownLatch latch = (CountDownLatch) second;
          t6.f_2<a0_2> transport = reportSender.g;
          t6.d_2 priority = t6.d_2.HIGHEST;
          // Only u_2 transports are accepted; any other implementation throws here, before the
          // latch below is counted down, so a thread waiting on the latch is not released by this
          // task.
          if (!(transport instanceof u_2)) {
            throw new IllegalArgumentException("Expected instance of TransportImpl.");
          }
          // The context is taken from the transport's field a at HIGHEST priority and is passed
          // with 1 to the shared w_2 instance.
          w6.j_2 transportContext = ((u_2) transport).a.e(priority);
          w_2.a().d.a(transportContext, 1);
          // Released last, so a thread awaiting the latch resumes only after the call above has
          // returned.
          latch.countDown();
          return;
        }
      case 5:
        {
          zc.q_2 callable = (zc.q_2) first;
          com.google.android.gms.tasks.TaskCompletionSource taskSource = (com.google.android.gms.tasks.TaskCompletionSource) second;

          // getClass() acts as a null check: a null callable throws NullPointerException here,
          // outside the try, and the task source is then left without a result or exception.
          callable.getClass();
          // An Exception from callable.a(), or from taskSource.setResult itself, is passed to
          // taskSource.setException.
          try {
            taskSource.setResult(callable.a());
          } catch (Exception exception) {
            taskSource.setException(exception);
          }
          return;
        }
      case 6:
        {
          ChipGroupBinding binding = (ChipGroupBinding) first;
          EditorNoteActivity activity = (EditorNoteActivity) second;

          int classInit = EditorNoteActivity.CLASS_INIT;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_run");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
          Toolbar toolbar = (Toolbar) binding.toolbar;
          // ViewCompat.setElevation takes pixels, so the toolbar gets a 1-pixel elevation at any
          // screen density.
          androidx.core.view.ViewCompat.setElevation(toolbar, 1.0f);
          int color = androidx.core.content.ContextCompat.getColor(activity, R.color.ruby_bold_247);
          activity.getWindow().setStatusBarColor(color);
          return;
        }
      case 7:
        {
          VintageFragment fragment = (VintageFragment) first;
          List items = (List) second;
          int classInit = VintageFragment.CLASS_INIT;
          fragment.getClass();
          // A failure while setting, rebuilding or showing the items is swallowed, so
          // onLoadFinished below still runs afterwards.
          try {
            fragment.wineAdapter.setItems(items);
            fragment.wineAdapter.rebuild();
            fragment.showAdapter(fragment.wineAdapter);
          } catch (Exception e) {
          }
          fragment.onLoadFinished();
          return;
        }
      case 8:
        {
          VintageFragment this_ = (VintageFragment) first;
          RecyclerView.OnScrollListener l = (RecyclerView.OnScrollListener) second;
          // Nothing happens until a vintage is loaded and the taste summary row is bound into the
          // list.
          if (this_.vintage != null) {
            View view = this_.binding.recyclerView.findViewById(R.id.taste_characteristics_summary_container);
            if (view != null) {
              int[] location = new int[2];
              view.getLocationOnScreen(location);
              // Measures how far the summary row's top sits above the list's bottom edge; for
              // example, an 1800 px list with the row's top at 1400 px gives 400.
              int spaceBelowTop = this_.binding.recyclerView.getHeight() - view.getTop();
              // 150 dp is converted to pixels with the screen density, so at density 2.0 the
              // threshold is 300 px and the 400 px example above passes.
              if (spaceBelowTop >= TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP, 150.0f, this_.getResources().getDisplayMetrics())) {
                // Removing the scroll listener makes the check one-shot once the row is high
                // enough; a null listener is simply skipped.
                if (l != null) {
                  this_.binding.recyclerView.removeOnScrollListener(l);
                }
                TasteController.SummaryState summaryState = this_.tasteController.summaryState;
                // The handled flag means the summary items are cleared and the main adapter shown
                // at most once per summary state, even if this branch runs again.
                if (!summaryState.handled) {
                  summaryState.handled = true;
                  summaryState.items.clear();
                  this_.tasteController.summaryState.selection = null;
                  this_.showAdapter(this_.mainAdapter);
                }
              }
            }
          }
          return;
        }
      case 9:
        {
          ProfileFragment this_ = (ProfileFragment) first;
          ArrayList items = (ArrayList) second;
          boolean debugEnabled = ProfileFragment.sDebugEnabled;
          // rootView is the top of the window's view hierarchy, reached from the content frame.
          ViewGroup rootView = (ViewGroup) this_.getActivity().findViewById(android.R.id.content).getRootView();

          new GuideOverlay(this_.getActivity(), rootView, this_.getActivity().findViewById(R.id.tabanim_maincontent), items);

          // With an empty item list no follow-up is scheduled; otherwise the fragment, root view
          // and items go to a task posted on the fragment's handler to run after 1500 ms.
          if (!items.isEmpty()) {
            this_.handler.postDelayed(new com.facebook.bolts.f_2(3, this_, rootView, items), 1500L);
          }

          return;
        }
      case 10:
        {
          PendingCartItems.Listener observer = (PendingCartItems.Listener) second;
          ArrayList<CartBackend> arrayList = PendingCartItems.carts;

          CartUpdateListener listener = (CartUpdateListener) observer;
          int classInit = AddressFinderActivity.CLASS_INIT;
          // Clears the activity's loading state before the cart-update error message is shown.
          listener.activity.setLoading(false);
          String string = TextUtils.isEmpty("update cart failed")
              ? listener.activity.getString(com.soltator.checkout.R.string.error)
              : "update cart failed";
          MessageUtils.showError(listener.activity, string);
          return;
        }
      case 11:
        {
          RefreshableFragment this_ = (RefreshableFragment) first;
          SignalEvent event = (SignalEvent) second;
          int classInit = RefreshableFragment.CLASS_INIT;
          this_.getClass();
          // A UWP_WINE_POS signal refreshes every section the adapter currently has; any other
          // signal replaces the single item whose id matches event.id.
          if (SignalType.Name.UWP_WINE_POS.equals(event.type)) {
            SearchResultsAdapter adapter = this_.adapter;
            // The sections are refreshed while holding the adapter's monitor, so other code
            // synchronized on the adapter cannot run in between; sections that are null are
            // skipped.
            synchronized (adapter) {
              ProfileBaseAdapter headerSection = adapter.headerSection;
              if (headerSection != null) {
                headerSection.refresh();
              }
              ProfileBaseAdapter topSection = adapter.topSection;
              if (topSection != null) {
                topSection.refresh();
              }
              ProfileBaseAdapter middleSection = adapter.middleSection;
              if (middleSection != null) {
                middleSection.refresh();
              }
              ProfileBaseAdapter listSection = adapter.listSection;
              if (listSection != null) {
                listSection.refresh();
              }
              ProfileBaseAdapter extraSection = adapter.extraSection;
              if (extraSection != null) {
                extraSection.refresh();
              }
              ProfileBaseAdapter bottomSection = adapter.bottomSection;
              if (bottomSection != null) {
                bottomSection.refresh();
              }
              ProfileBaseAdapter footerSection = adapter.footerSection;
              if (footerSection != null) {
                footerSection.refresh();
              }
            }
          } else {
            SearchResultsAdapter adapter = this_.adapter;
            String itemId = event.id;
            // The nested synchronized blocks lock the same adapter; Java monitors are reentrant,
            // so the nesting does not deadlock.
            synchronized (adapter) {
              synchronized (adapter) {
                int position = adapter.findPosition(itemId);
                // findPosition returns -1 when no item has this id, and then nothing changes.
                if (position != -1) {
                  synchronized (adapter) {
                    try {
                      // A failed removal is ignored; the replacement and change notification below
                      // still run at the same position.
                      adapter.items.remove(position);
                    } catch (Exception ignored) {
                    }
                  }

                  adapter.replaceItem(position, ItemViewType.THANKS_FOR_YOUR_FEEDBACK, null);
                  adapter.notifyItemChanged(position);
                }
              }
            }
          }
          return;
        }
      case 12:
        {
          ExploreResultCallback callback = (ExploreResultCallback) first;
          ExploreResult result = (ExploreResult) second;
          callback.getClass();
          ArrayList vintages = new ArrayList();
          // All matches are saved in one transaction; if saving or loading any match throws,
          // setTransactionSuccessful is skipped while endTransaction still runs from the finally
          // block.
          AppHolder.beginTransaction();
          try {
            for (MatchBackend matchBackend : result.matches) {
              SearchResultMapper.saveVintage(matchBackend.vintage, false);
              // Each vintage is reloaded from the DAO by id after it is saved, so the list holds
              // the loaded rows in match order.
              Vintage vintage =
                  AppHolder.vintageDao().load(Long.valueOf(matchBackend.vintage.getId()));
              vintages.add(vintage);
            }
            AppHolder.setTransactionSuccessful();
          } finally {
            AppHolder.endTransaction();
          }
          // Caching runs on the calling thread after the transaction has ended; only the final
          // hand-off of the callback and vintages is posted to the activity's UI thread.
          WineResultsUtil.cacheResult(result, true);
          callback
              .activity
              .runOnUiThread(new androidx.lifecycle.l_2(17, callback, vintages));
          return;
        }

      case 13:
        {
          RegionPageDetailActivity.RegionCallback callback =
              (RegionPageDetailActivity.RegionCallback) first;
          retrofit2.Response response = (retrofit2.Response) second;
          callback.getClass();
          // The region from the response body is stored on the calling thread; afterwards the
          // callback and region are posted to the activity's UI thread.
          RegionBackend region = (RegionBackend) response.body();
          RegionUtils.storeRegion(region, null, null);
          callback
              .activity
              .runOnUiThread(new androidx.lifecycle.l_2(18, callback, region));
          return;
        }

      case 14:
        {
          RegionsTabAdapter adapter = (RegionsTabAdapter) first;
          IxdaTixSubscriptionInfo ixdaTixSubscriptionInfo = (IxdaTixSubscriptionInfo) second;
          // 8 is View.GONE, so the loading view is hidden whether or not subscription info
          // arrived.
          adapter.activity.loadingView.setVisibility(8);
          // With subscription info the activity keeps it and binds it to its adapter; without it
          // the activity finishes through its exit transition.
          if (ixdaTixSubscriptionInfo != null) {
            IxdaTixManageActivity ixdaTixManageActivity = adapter.activity;
            ixdaTixManageActivity.subscriptionInfo = ixdaTixSubscriptionInfo;
            ixdaTixManageActivity.adapter.bind(
                ixdaTixManageActivity.subscriptionInfo);
          } else {
            adapter.activity.supportFinishAfterTransition();
          }
          return;
        }
      case 15:
        {
          SearchResultsAdapter.AdapterBatchUpdate adapterBatchUpdate =
              (SearchResultsAdapter.AdapterBatchUpdate) first;
          ItemViewType itemViewType = (ItemViewType) second;
          adapterBatchUpdate.getClass();
          SearchResultsAdapter adapter = adapterBatchUpdate.adapter;
          // Only a number-one wine super card triggers placement of the pending campaigns; any
          // other item type goes straight to the refresh below.
          if (ItemViewType.SUPER_CARD_NUMBER_ONE_WINE.equals(itemViewType)) {
            ArrayList campaigns =
                adapter.campaigns;
            synchronized (adapter) {
              if (!campaigns.isEmpty()) {
                Iterator it = campaigns.iterator();
                while (it.hasNext()) {
                  MerchandizingCampaign next = (MerchandizingCampaign) it.next();
                  MerchandizingConfig.Location location =
                      next.config.location;
                  // Campaigns with no location, or with a section other than in or below the super
                  // cards, stay in the pending list.
                  if (location != null
                      && (MerchandizingConfig.Section.IN_SUPERCARDS.equals(location.getSection())
                          || MerchandizingConfig.Section.BELOW_SUPERCARDS.equals(
                              next
                                  .config.location.getSection()))) {
                    // campaignPosition() is called again for each matching campaign, so every
                    // insertion uses the position as it stands after the previous one.
                    adapter.insertCampaign(
                        adapter.campaignPosition(),
                        next);
                    // Removing through the iterator avoids ConcurrentModificationException and
                    // takes a placed campaign out of the list, so a later run does not insert it
                    // again.
                    it.remove();
                  }
                }
              }
            }
          }
          // The refresh runs for every item type, after any campaigns have been inserted.
          adapter.refresh();
          return;
        }
      case 16:
        {
          PurchaseOrder purchaseOrder = (PurchaseOrder) first;
          OrderHelper.OrderCallback callback = (OrderHelper.OrderCallback) second;
          MultiActionCallback multiActionCallback = (MultiActionCallback) callback;

          // The order's items are stored first; a null callback skips only the notification.
          SearchResultMapper.storeItems(OrderHelper.toItems(purchaseOrder));
          if (multiActionCallback != null) {
            multiActionCallback.publishOrderItems();
          }
          return;
        }
      case 17:
        {
          UserRepository.UserLiveData liveData = (UserRepository.UserLiveData) first;
          UserBackend userBackend = (UserBackend) second;
          int classInit = UserRepository.UserLiveData.CLASS_INIT;

          // A null live-data object throws NullPointerException here, before any conversion.
          liveData.getClass();
          // LiveData.postValue may be called from any thread and delivers the converted user to
          // observers on the main thread.
          liveData.postValue(UserRepository.toUser(userBackend));
          return;
        }
      case 18:
        {
          FragmentActivity fragmentActivity = (FragmentActivity) first;
          ViewGroup viewGroup = (ViewGroup) second;
          int classInit = UserProfileNavigator.CLASS_INIT;
          try {
            // Any exception while building or applying the blur is ignored, so the task ends
            // without reporting it.
            jp.wasabeef.blurry.Blurry.Composer composer = new jp.wasabeef.blurry.Blurry.Composer(fragmentActivity);
            composer.async();
            // The blur uses radius 10 on a bitmap downsampled by a factor of 2, is computed
            // asynchronously and is faded in.
            composer.radius(10);
            composer.sampling(2);
            composer.animate();
            composer.onto(viewGroup);
          } catch (Exception ignored) {
          }

          return;
        }
      default:
        {
          // Any kind without its own case reaches this branch.
          VintageDetailsViewModel this_ = (VintageDetailsViewModel) first;
          Vintage vintage = (Vintage) second;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
          long id = vintage.getId();
          try {
            // The job runs on this thread through execute(); any Throwable it raises is logged
            // instead of propagated.
            new VintageDetailsJob(id)
                .execute();
          } catch (Throwable throwable) {
            Log.e("VintageDetailsViewModel", "Throwable", throwable);
          }
          // Counted down after the job whether it succeeded or threw, so threads waiting on
          // loadLatch are released either way.
          this_.loadLatch.countDown();
          return;
        }
    }
  }

  /**
   * Builds a kind-10 task that stores the string as first and the listener as second, which is
   * where case 10 reads the listener from.
   */
  public DispatchTask(PendingCartItems.Listener observer, String str) {
    this(10, str, observer);
  }
}
