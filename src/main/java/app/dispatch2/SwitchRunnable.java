/*
 * Runs one of several unrelated deferred actions, chosen by an integer kind, on up to three values
 * supplied when the object is built. Each case casts the stored values to the types it expects and
 * then touches only those objects and their fields, such as adapters, fragments, view bindings,
 * request objects and a latch. Nothing is shared between cases, and an instance does the same work
 * each time run() is called. The kind and the value types must agree, since any mismatch fails
 * with a ClassCastException at the cast.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui.CartActivity;
import app.ui.CartFragmentLauncher;

import search.ExploreSearchFragment;
import search.SearchResultsAdapter;

import callbacks.CancellableCallback;
import channels.ChannelKey;

import com.facebook.internal.FetchedAppGateKeepersManager;
import com.google.firebase.messaging.EnhancedIntentService;
import com.soltator.activities.SecretTestActivity;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.Wine;
import com.soltator.firebase.FcmListenerService;
import com.soltator.jsonModels.ShipTo;
import com.soltator.marketsection.MarketFragment;
import com.soltator.marketsection.ShoppingCartFragment;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.restmanager.jsonModels.MerchandizingConfig;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.ReviewBackend;
import com.soltator.viewModels.VintageDetailsViewModel;
import com.soltator.views.BaseShopAlternative;

import app.market.sections.MixedCasesSection;
import app.market.sections.ReferralBand;
import app.market.sections.IxdaTixBannerHolder;

import viewtypes.ItemViewType;
import controllers.VintageListController;
import messages.ProfileInfo;
import messages.ResponseCallback;
import messages.SettingsMessage;
import app.orders.ui.SmartOrderHelper;
import app.orders.ui.ShopViewBinding;
import app.orders.ui.AppConfig;
import flags.FeatureFlags;
import requests.WineVintageRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import soltator.web.app.R;

/**
 * A single Runnable type carries many actions by storing a case selector plus three untyped slots,
 * so a caller can post any of these actions to a handler or executor without a dedicated class
 * each.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 through 8 have their own cases and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Interpreted per case: target is usually the object acted on, and firstArg and secondArg are
     * its inputs; some cases leave one or both unused.
     */
    public final Object target, firstArg, secondArg;

    public SwitchRunnable(int kind, Object target, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                NoOpCallback callback = (NoOpCallback) target;
                CancellableCallback callback2 = (CancellableCallback) firstArg;
                SqliteProgramBinder program = (SqliteProgramBinder) secondArg;
                callback.getClass();
                callback2.cancel();
                Object boundProgram = program.program;
                throw null;
            }
            case 1: {
                final String str = (String) target;
                FetchedAppGateKeepersManager.INSTANCE.loadAppGateKeepersAsync();
                break;
            }
            case 2: {
                // Calling getClass() on a null target throws a NullPointerException, so a null
                // service fails here before handleIntent runs.
                EnhancedIntentService service = (EnhancedIntentService) target;
                Intent intent = (Intent) firstArg;
                com.google.android.gms.tasks.TaskCompletionSource<Void> callback = (com.google.android.gms.tasks.TaskCompletionSource<Void>) secondArg;
                service.getClass();
                // setResult(null) sits in finally so the caller is released even when handleIntent
                // throws. The exception still propagates after that.
                try {
                    service.handleIntent(intent);
                } finally {
                    callback.setResult(null);
                }
                break;
            }
            case 3: {
                VintageListController vintageListController = (VintageListController) target;
                ProfileInfo profileInfo = (ProfileInfo) firstArg;
                ResponseCallback responseCallback = (ResponseCallback) secondArg;
                ChannelKey channelKey = VintageListController.channelKey;
                vintageListController.getClass();
                // The builder must be prepared before its message is filled; the profile is
                // written straight into builder.message, and the whole builder is then passed to
                // send together with the caller's response callback.
                SettingsMessage.SettingsMessageBuilder builder = SettingsMessage.newBuilder();
                builder.prepare();
                SettingsMessage.setProfileInfo(builder.message, profileInfo);
                vintageListController.send(builder, responseCallback);
                break;
            }
            case 4: {
                SecretTestActivity activity = (SecretTestActivity) target;
                String str = (String) firstArg;
                Map map = (Map) secondArg;
                int i = SecretTestActivity.initState;
                // The activity's base context is passed rather than the activity itself, along
                // with the raw string and map, so the message handling runs outside the activity's
                // own methods.
                FcmListenerService.handleMessage(activity.getBaseContext(), str, map);
                break;
            }
            case 5: {
                ShopViewBinding shopView = (ShopViewBinding) target;
                final BaseShopAlternative.ViewType viewType = (BaseShopAlternative.ViewType) firstArg;
                final BaseShopAlternative.ViewState viewState = (BaseShopAlternative.ViewState) secondArg;
                // These checks throw at once if any captured value is null, before any view is
                // changed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopView, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewType, "$viewType");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewState, "$viewState");
                ProgressBar progressBar = (ProgressBar) shopView.binding.soldOutView.soldOutProgress;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "binding.soldOutView.soldOutProgress");
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the spinner appears while the
                // image is hidden but keeps its layout space, and the label switches to the
                // searching text.
                progressBar.setVisibility(0);
                ((ImageView) shopView.binding.soldOutView.soldOutImage).setVisibility(4);
                ((TextView) shopView.binding.soldOutView.soldOutText).setText(R.string.finding_similar_wines);
                // Follow-up work carrying the same three values is posted to the view's handler
                // 2000 ms later, so the spinner and text stay visible for at least two seconds.
                shopView.handler.postDelayed(new com.facebook.bolts.f_2(7, viewType, shopView, viewState), 2000L);
                break;
            }
            case 6: {
                CartFragmentLauncher cartFragmentLauncher = (CartFragmentLauncher) target;
                CartBackend cart = (CartBackend) firstArg;
                ShipTo shipTo = (ShipTo) secondArg;
                // All work, including turning off the loading indicator, happens only while the
                // FragmentManager has not saved its state; otherwise this case does nothing.
                if (!cartFragmentLauncher.activity.getSupportFragmentManager().isStateSaved()) {
                    cartFragmentLauncher.activity.setLoading(false);
                    FragmentManager supportFragmentManager = cartFragmentLauncher.activity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = android.support.v4.media.c_2.f(supportFragmentManager, supportFragmentManager);
                    int containerId = R.id.fragment_container;
                    long cartId = cart.id;
                    // The list comes from the activity's launch intent and is passed on unchanged;
                    // when that extra is absent getSerializableExtra returns null and the fragment
                    // receives null under the same key.
                    ArrayList unavailableVintages = (ArrayList) cartFragmentLauncher.activity.getIntent().getSerializableExtra("unavailable_vintages");
                    int initState = MarketFragment.initState;
                    Bundle bundle = new Bundle();
                    bundle.putLong("ARG_SHOPPING_CART_ID", cartId);
                    bundle.putSerializable("unavailable_vintages", unavailableVintages);
                    bundle.putSerializable("ARG_SHIP_TO", shipTo);
                    ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
                    shoppingCartFragment.setArguments(bundle);
                    transaction.g(containerId, shoppingCartFragment, null);
                    transaction.l();
                    CartActivity cartActivity = cartFragmentLauncher.activity;
                    // The activity registers with its cart observer only after the cart fragment
                    // has been placed, and only on the path where state was not yet saved.
                    cartActivity.cartObserver.register(cartActivity);
                    break;
                }
                break;
            }
            case 7: {
                SearchResultsAdapter.AdapterBatchUpdate batchUpdate = (SearchResultsAdapter.AdapterBatchUpdate) target;
                ItemViewType itemViewType = (ItemViewType) firstArg;
                Object[] newItems = (Object[]) secondArg;
                SearchResultsAdapter searchResultsAdapter = batchUpdate.adapter;
                // The last row is removed first. For example, with 11 rows the index is 10. If
                // remove throws, the exception is swallowed, but notifyItemRemoved below still
                // runs with the same index.
                int itemCount = searchResultsAdapter.getItemCount() - 1;
                synchronized (searchResultsAdapter) {
                    try {
                        searchResultsAdapter.items.remove(itemCount);
                    } catch (Exception e) {
                        // ignored
                    }
                }
                searchResultsAdapter.notifyItemRemoved(itemCount);
                // Only a SHOP_TITLE batch pulls TOP and ABOVE_SUPERCARDS campaigns forward. Each
                // is inserted at the smaller of the top position and the current row count, then
                // removed from the list, so placeCampaigns and appendCampaigns later never see it
                // again.
                if (ItemViewType.SHOP_TITLE.equals(itemViewType)) {
                    ArrayList campaigns = searchResultsAdapter.campaigns;
                    synchronized (searchResultsAdapter) {
                        if (!campaigns.isEmpty()) {
                            Iterator iterator = campaigns.iterator();
                            while (iterator.hasNext()) {
                                MerchandizingCampaign merchandizingCampaign = (MerchandizingCampaign) iterator.next();
                                MerchandizingConfig.Location location = merchandizingCampaign.config.location;
                                if (location != null && (MerchandizingConfig.Section.TOP.equals(location.getSection()) || MerchandizingConfig.Section.ABOVE_SUPERCARDS.equals(merchandizingCampaign.config.location.getSection()))) {
                                    searchResultsAdapter.insertCampaign(Math.min(searchResultsAdapter.getTopPosition(), searchResultsAdapter.getItemCount()), merchandizingCampaign);
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
                // newItems must hold at least one element, because index 0 is read without a
                // check.
                Object first = newItems[0];
                // When the first element is a list, its contents replace the whole array and any
                // other elements are dropped. For example, a single list of 3 wines becomes 3
                // rows.
                if (first instanceof ArrayList) {
                    newItems = ((ArrayList<?>) first).toArray();
                }
                // Rows are appended one by one at the current end, so the inserted range starts at
                // the count taken here. With 10 rows and 3 new items, notifyItemRangeInserted
                // receives start 10 and count 3.
                int insertStart = searchResultsAdapter.getItemCount();
                synchronized (searchResultsAdapter) {
                    for (Object item : newItems) {
                        synchronized (searchResultsAdapter) {
                            searchResultsAdapter.addItem(searchResultsAdapter.getItemCount(), itemViewType, item);
                        }
                    }
                }
                searchResultsAdapter.notifyItemRangeInserted(insertStart, newItems.length);
                // Remaining campaigns are placed only after the new rows exist, so positions
                // computed inside placeCampaigns can see them.
                searchResultsAdapter.placeCampaigns(searchResultsAdapter.campaigns);
                // When the smart order mode matches, the wine club banner, referral band and mixed
                // cases section are each shown or hidden according to its flag, at positions read
                // from remote config; wine_club_position falls back to 0 when unset.
                if (FeatureFlags.matches(1, SmartOrderHelper.getSmartOrderMode(searchResultsAdapter.remoteConfig))) {
                    synchronized (searchResultsAdapter) {
                        IxdaTixBannerHolder ixdaTixBannerHolder = searchResultsAdapter.ixdaTixBanner;
                        searchResultsAdapter.updateSection(ixdaTixBannerHolder.enabled, ixdaTixBannerHolder, searchResultsAdapter.remoteConfig.getInt(0, "wine_club_position"));
                        ReferralBand referralBand = (ReferralBand) searchResultsAdapter.referralBand;
                        boolean referralChecked = referralBand.checked;
                        AppConfig appConfig = AppConfig.getInstance();
                        appConfig.getClass();
                        searchResultsAdapter.updateSection(referralChecked, referralBand, (int) appConfig.getLongValue("referral_program"));
                        MixedCasesSection mixedCasesSection = searchResultsAdapter.mixedCasesSection;
                        boolean mixedCasesEnabled = mixedCasesSection.enabled;
                        AppConfig appConfig2 = AppConfig.getInstance();
                        appConfig2.getClass();
                        searchResultsAdapter.updateSection(mixedCasesEnabled, mixedCasesSection, (int) appConfig2.getLongValue("mixed_cases_shop_position"));
                    }
                }
                // While more items are pending, a LOADING row is appended at the end, and the
                // removal at the start of a later batch drops it if it is still the last row. When
                // nothing is pending, leftover campaigns are appended after the results instead.
                if (!batchUpdate.adapter.pendingItems.isEmpty()) {
                    ItemViewType loading = ItemViewType.LOADING;
                    synchronized (searchResultsAdapter) {
                        searchResultsAdapter.addItem(searchResultsAdapter.getItemCount(), loading, null);
                    }
                } else {
                    searchResultsAdapter.appendCampaigns(searchResultsAdapter.campaigns);
                }
                break;
            }
            case 8: {
                ExploreSearchFragment searchFragment = (ExploreSearchFragment) target;
                Vintage vintage = (Vintage) firstArg;
                List reviews = (List) secondArg;
                long vintageId = vintage.getId();
                // The list must not be empty; only its first review is kept, and it replaces any
                // review already stored for the same vintage id.
                ReviewBackend reviewBackend = (ReviewBackend) reviews.get(0);
                searchFragment.reviews.put(vintageId, reviewBackend);
                searchFragment.notifyDataSetChanged();
                break;
            }
            // Any kind outside 0 to 8 lands here, so this branch also catches wrong selectors,
            // which then fail at the cast below.
            default: {
                VintageDetailsViewModel vintageDetailsViewModel = (VintageDetailsViewModel) target;
                Vintage vintage = (Vintage) firstArg;
                Wine wine = (Wine) secondArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vintageDetailsViewModel, "this$0");
                long id = vintage.getId();
                long id2 = wine.getId();
                Number number = wine.getWinery_id();
                // The winery id must not be null; this check throws before the request is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(number, "wine.winery_id");
                long longValue = number.longValue();
                // The request runs on the calling thread, and anything it throws is logged and
                // swallowed so control still reaches the latch below.
                try {
                    new WineVintageRequest(id2, id, longValue).execute();
                } catch (Throwable throwable) {
                    Log.e("VintageDetailsViewModel", "Throwable", throwable);
                }
                // Counting down releases whoever waits on loadLatch, whether the request succeeded
                // or failed inside the try block.
                vintageDetailsViewModel.loadLatch.countDown();
                break;
            }
        }
    }
}
