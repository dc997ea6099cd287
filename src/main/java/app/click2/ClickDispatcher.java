/*
 * Routes a view click to one of many unrelated screen actions, picked by an integer action id that
 * is fixed when the listener is built. Each instance carries two untyped objects, a target and an
 * argument. onClick casts them to the types the chosen case expects, so the id and both objects
 * must be created together. Most cases read state from an adapter, fragment or activity and then
 * start a screen, track an analytics event, start a cart request, or set a result and finish. Any
 * id without its own case runs the quiz step at the end.
 */
package app.click2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.d2_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import adventures.AdventureManager;

import app.orders.ui.ActivityDialogHelper;
import app.orders.ui.ActivityLauncher;
import app.orders.ui.CartAddRequest;
import app.orders.ui.PageSource;
import app.orders.ui.SmartOrderHelper;
import app.orders.ui.TweakStore;
import app.orders.ui.VintagePageLauncher;
import app.orders.ui.WineBandTracker;
import app.orders.ui.WineExplorerLauncher;

import app.ui2.OverrideKeysAdapter;
import app.ui2.ProfileOnboardingAdapter;
import app.ui2.UserVintageAdapter;

import cards.VintageCardViewHolder;

import com.soltator.activities.BaseActivity;
import com.soltator.activities.BuyingOptionsActivity;
import com.soltator.activities.CommentFeedActivity;
import com.soltator.activities.MyLogRelatedWines;
import com.soltator.activities.ProfileOnboardingActivity;
import com.soltator.activities.VintageDetails;
import com.soltator.activities.WineListResultActivity;
import com.soltator.checkout.fragments.PickupLocationFragment;
import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.databasemanager.othermodels.ActivityVerb;
import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.databasemanager.othermodels.Challenge;
import com.soltator.databasemanager.othermodels.WineType;
import com.soltator.databasemanager.models.Adventure;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.TopList;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserAdventure;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.WineExplorerSearch;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.fragments.FilterMerchantFragment;
import com.soltator.fragments.takeover.BaseFragment;
import com.soltator.jsonModels.ActivityItem;
import com.soltator.jsonModels.ActivityItemBase;
import com.soltator.jsonModels.Banner;
import com.soltator.jsonModels.GroupedActivities;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.WebContent;
import com.soltator.jsonModels.WineAdventure.ProgressBackend;
import com.soltator.marketsection.activities.GrapePageDetailActivity;
import com.soltator.marketsection.activities.OrderHistoryDetailsActivity;
import com.soltator.marketsection.activities.StyleDetailActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import com.soltator.restmanager.models.CheckoutPriceBackend;
import com.soltator.restmanager.models.PickupLocation;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.restmanager.models.UserVintageUnifiedBackend;
import com.soltator.restmanager.models.WineHighlightBackend;
import com.soltator.restmanager.models.WineStyleBackend;
import com.soltator.views.EditorialShowCaseView;
import com.soltator.wine_adventure.activities.QuizActivity;

import database.AppHolder;

import feed.ActivityFeedItemAdapter;
import feed.ActivityStoryAdapter;
import feed.ProfileNavigator;

import grapes.GrapesAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import locale.LocaleUtils;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import search.ExploreSearchFragment;
import market.OrdersAdapter;
import market.WineClubPreferencesAdapter;

import navigation.UserProfileNavigator;

import paging.LoadMoreController;

import quiz.QuizTask;

import session.UserSession;

import settings.SettingsOptionsAdapter;

import shipping.CarrierServiceAdapter;

import soltator.web.app.R;

import wine.MyLogAdapter;
import wine.RecommendedVintagesSection;
import winepage.ReviewsAdapter;
import wine.WineSummaryFragment;
import wine.WineTabsFragment;

import winelist.WineListAdapter;

public final class ClickDispatcher implements View.OnClickListener {

	/**
	 * This field holds the actionId
	 */
	public final int actionId;
	/**
	 * The target object for the view click listener.
	 */
	public final Object target;
	/**
	 * The second object the action works with.
	 */
	public final Object argument;

	/**
	 * Creates a click listener that runs the action selected by the action id.
	 *
	 * @param actionId The action id to dispatch.
	 * @param target   The target object.
	 * @param argument The second object the action works with.
	 */
	public ClickDispatcher(int actionId, Object target, Object argument) {
		// The three values are stored without checks. The casts happen only in onClick, so a
		// target or argument of the wrong type shows up as a ClassCastException on the first tap,
		// not here.
		this.actionId = actionId;
		this.target = target;
		this.argument = argument;
	}

	/**
	 * Ids 0 to 28 each have their own case. Every other id, negative ones included, falls to the
	 * default quiz branch. Each case does its own casting, which is how one listener class serves
	 * adapters, fragments and activities alike.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void onClick(final View view) {
		// Both strings stay empty in every case but 20, where they hold share text. That case
		// shares only when serializedData ends up non-empty.
		String serializedData = "";
		String twitterSharable = "";
		switch (actionId) {
			case 0: {
				// The argument must be a string that Uri.parse accepts. The VIEW intent built from
				// it and the context of the target's view are passed on to d2_2.k0.
				com.twitter.sdk.android.tweetui.b_2 tweetView = (com.twitter.sdk.android.tweetui.b_2) target;
				Uri uri = Uri.parse((String) argument);
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				d2_2.k0(tweetView.d.getContext(), intent);
				break;
			}

			case 1: {
				BuyingOptionsActivity.OptionsAdapter optionsAdapter = (BuyingOptionsActivity.OptionsAdapter) target;
				BuyingOptionsActivity.Option option = (BuyingOptionsActivity.Option) argument;
				// The selected key is stored before notifyDataSetChanged so the rebind draws the
				// new selection. The outer activity is then told through onOptionSelected.
				optionsAdapter.selectedKey = option.key;
				optionsAdapter.notifyDataSetChanged();
				BuyingOptionsActivity.onOptionSelected(optionsAdapter.this$0, option.key);
				break;
			}

			case 2: {
				WineListResultActivity wineListResultActivity = (WineListResultActivity) target;
				TextView textView = (TextView) argument;
				// Four lines is the collapsed state. The first tap lifts the line limit and sets
				// the container height to -2, ViewGroup.LayoutParams.WRAP_CONTENT, so it grows to
				// fit. Any other line count means the text is already expanded, so it stops taking
				// clicks and the read-more button's own handler runs instead.
				if (textView.getMaxLines() == 4) {
					textView.setMaxLines(Integer.MAX_VALUE);
					wineListResultActivity.descriptionContainer.getLayoutParams().height = -2;
				} else {
					textView.setClickable(false);
					wineListResultActivity.readMoreButton.performClick();
				}
				break;
			}

			case 3: {
				RecyclerView.ViewHolder holder = (OverrideKeysAdapter.KeyViewHolder) target;
				OverrideKeysAdapter overrideKeysAdapter = (OverrideKeysAdapter) argument;
				// The position is read from the binding adapter at click time, so it indexes the
				// filtered key list as shown now, not as it was when the row was bound.
				int bindingAdapterPosition = holder.getBindingAdapterPosition();
				TweakStore store = overrideKeysAdapter.getTweakStore();
				String key = overrideKeysAdapter.getFilteredKeys().get(bindingAdapterPosition);
				// The map is changed and then written back through setOverrides, so the store sees
				// the removal. Removing a key that has no override leaves the map unchanged. Only
				// the tapped row is refreshed.
				Map<String, String> overrides = store.getOverrides();
				overrides.remove(key);
				store.setOverrides(overrides);
				overrideKeysAdapter.notifyItemChanged(bindingAdapterPosition);
				break;
			}
			case 4: {
				ProfileOnboardingAdapter.ItemViewHolder holder = (ProfileOnboardingAdapter.ItemViewHolder) argument;
				ProfileOnboardingAdapter onboardingAdapter = (ProfileOnboardingAdapter) target;
				// The same position sets the page the onboarding screen opens on and indexes items
				// for the tracked title. List rows and pages must therefore line up one to one.
				int adapterPosition = holder.getAdapterPosition();
				Intent intent = new Intent(onboardingAdapter.activity, ProfileOnboardingActivity.class);
				intent.putExtra("initial page", adapterPosition);
				intent.putExtra("onboarding type", onboardingAdapter.onboardingType);
				onboardingAdapter.activity.startActivity(intent);
				// Overriding the transition right after startActivity makes the new screen slide
				// in from the bottom while the current one stays still.
				onboardingAdapter.activity.overridePendingTransition(R.anim.in_from_bottom, R.anim.steady_animation);
				ProfileOnboardingAdapter.OnboardingItem item = onboardingAdapter.items.get(adapterPosition);
				String str = "";
				// The tracked type is empty when no onboarding type is set; otherwise it is the
				// type's label followed by " expanded".
				if (onboardingAdapter.onboardingType != null) {
					str = onboardingAdapter.onboardingType.label + " expanded";
				}
				Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_ONBOARDING_ACTION, "Type", str, "Action", "Item list tap", "Item", item.title);
				break;
			}
			case 5: {
				LoadMoreController loadMoreController = (LoadMoreController) target;
				WineListAdapter wineListAdapter = (WineListAdapter) argument;
				// getAndSet(false) returns true only once, so page 0 is loaded on the first tap
				// and later taps skip the load.
				if (loadMoreController.firstLoad.getAndSet(false)) {
					loadMoreController.loadPage(0);
				}
				wineListAdapter.expanded = true;
				// Rows past the first three are announced as inserted. With a total count of 10,
				// positions 3 to 9 (seven rows) appear.
				wineListAdapter.notifyRangeInserted(3, wineListAdapter.getTotalCount() - 3);
				break;
			}
			case 6: {
				UserVintageUnifiedBackend backend = (UserVintageUnifiedBackend) argument;
				UserVintageAdapter userVintageAdapter = (UserVintageAdapter) target;
				// The button press is tracked only when viewing another user's list that has a
				// name.
				if (!UserSession.isCurrentUser(userVintageAdapter.userId) && userVintageAdapter.getListName() != null) {
					Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_LIST_BUTTON_PRESS, "List", userVintageAdapter.getListName(), "Button", "Open review");
				}
				Intent intent = new Intent(userVintageAdapter.activity, CommentFeedActivity.class);
				intent.putExtra("activity_id", backend.activityId);
				// When there is a fragment, launching through it sends the result for request code
				// 1007 back to that fragment. Otherwise the activity starts the comment feed
				// without expecting a result.
				if (userVintageAdapter.fragment != null) {
					userVintageAdapter.fragment.startActivityForResult(intent, 1007);
				} else {
					userVintageAdapter.activity.startActivity(intent);
				}
				break;
			}
			case 7: {
				ReviewsAdapter reviewsAdapter = (ReviewsAdapter) target;
				Review review = (Review) argument;
				// This looks up the local user vintage whose review id matches the review's local
				// id. limit(1) plus unique() gives that row, or null when none is stored, and a
				// null is passed on to openUserVintage as is.
				QueryBuilder queryBuilder = AppHolder.getUserVintageDao().queryBuilder();
				WhereCondition condition = UserVintageDao.Properties.Review_id.eq(review.getLocal_id());
				WhereCondition[] moreConditions = new WhereCondition[0];
				queryBuilder.where(condition, moreConditions);
				queryBuilder.limit(1);
				UserVintage userVintage = (UserVintage) queryBuilder.unique();
				UserProfileNavigator.openUserVintage(reviewsAdapter.activity, userVintage, reviewsAdapter.user, review.getRating(), null, null, false);
				break;
			}

			//Wine Page Click dispatches
			case 8: {
				RecommendedVintagesSection.VintagesAdapter vintagesAdapter = (RecommendedVintagesSection.VintagesAdapter) target;
				WineHighlightBackend highlight = (WineHighlightBackend) argument;
				BaseActivity baseActivity = vintagesAdapter.this$0.activity;
				// Origin and target vintage are both the highlighted vintage, so the request adds
				// exactly the wine that was tapped, tagged with the recommended-vintages source.
				CartAddRequest cartAddRequest = new CartAddRequest(baseActivity);
				cartAddRequest.originVintageId = highlight.vintage_id;
				cartAddRequest.vintageId = highlight.vintage_id;
				cartAddRequest.source = "Wine Page - Recommended vintages";
				cartAddRequest.start();
				break;
			}
			case 9: {
				WineTabsFragment friendTabFragment = (WineTabsFragment) target;
				WineTabsFragment.Tab friendTabViewType = (WineTabsFragment.Tab) argument;
				// The tab switches before tracking. The tracked tab name is fixed to Friends,
				// whatever tab the argument holds.
				friendTabFragment.selectTab(friendTabViewType);
				Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_TAB_CHANGE, "Tab", "Friends");
				break;
			}
			case 10: {
				UserVintage userVintage = (UserVintage) target;
				Vintage vintage = (Vintage) argument;
				// A user vintage, when present, wins over the plain vintage. Unlike most cases,
				// the target may be null here.
				if (userVintage != null) {
					new VintagePageLauncher(userVintage).launch();
				} else {
					new VintagePageLauncher(vintage, null, false).launch();
				}
				break;
			}

			//MyLog Click dispatches
			case 11: {
				MyLogAdapter myLogAdapter = (MyLogAdapter) target;
				List<UserVintage> vintages = (List<UserVintage>) argument;
				// The first entry is read before the size check, so the list must hold at least
				// one vintage. One vintage opens its own page, with the view's context cast to
				// AppCompatActivity. Several vintages open the related-wines list built from the
				// first one.
				UserVintage userVintage = vintages.get(0);
				if (vintages.size() == 1) {
					Context context = view.getContext();
					AppCompatActivity appCompatActivity = (AppCompatActivity) context;
					ActivityLauncher launcher = new ActivityLauncher(appCompatActivity);
					launcher.setUserVintage(userVintage);
					launcher.source = PageSource.MYLOG;
					launcher.launch();
				} else {
					Intent intent = new Intent(view.getContext(), MyLogRelatedWines.class);
					String year = null;
					// For both year and wine name, local corrections win over the stored vintage
					// data, but only when the corrected value is non-empty.
					if (userVintage.getLocal_corrections() != null && !TextUtils.isEmpty(userVintage.getLocal_corrections().getVintage_year())) {
						year = userVintage.getLocal_corrections().getVintage_year();
					} else if (userVintage.getLocal_vintage() != null) {
						year = userVintage.getLocal_vintage().getYear();
					}
					String wineName = null;
					if (userVintage.getLocal_corrections() != null && !TextUtils.isEmpty(userVintage.getLocal_corrections().getWine_name())) {
						wineName = userVintage.getLocal_corrections().getWine_name();
					} else if (userVintage.getLocal_vintage() != null && userVintage.getLocal_vintage().getLocal_wine() != null) {
						wineName = userVintage.getLocal_vintage().getLocal_wine().getName();
					}
					// With a year of 2015, the title is the wine name, a space and 2015. With no
					// year it is the name alone, which is null if neither source has one.
					intent.putExtra("title", !TextUtils.isEmpty(year) ? wineName + " " + year : wineName);
					intent.putExtra("arg_vintage_detail_type", VintageDetails.DetailType.TYPE_LOG_WISHLIST_OTHER);
					intent.putExtra("VINTAGE_ID", userVintage.getVintage_id());
					Vintage local_vintage = userVintage.getLocal_vintage();
					if (local_vintage != null && local_vintage.getLocal_wine() != null) {
						intent.putExtra("wine_id", local_vintage.getLocal_wine().getId());
					}
					// Started through the fragment with request code 2010, so the fragment
					// receives the result.
					myLogAdapter.fragment.startActivityForResult(intent, 2010);
				}
				break;
			}

			case 12: {
				WineSummaryFragment fragment = (WineSummaryFragment) target;
				WineSummaryFragment.Section section = (WineSummaryFragment.Section) argument;
				// The initial-load flag is cleared before showSection runs, so the section change
				// is handled as a user action rather than the first load.
				fragment.isInitialLoad = false;
				Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_SCREEN_ACTION, "Type", "Summary tab: Facts");
				fragment.showSection(section);
				break;
			}
			case 13: {
				FragmentActivity fragmentActivity = (FragmentActivity) target;
				User user = (User) argument;
				UserProfileNavigator.openUserProfile(fragmentActivity, user.getId());
				break;
			}
			case 14: {
				CarrierServiceAdapter carrierServiceAdapter = (CarrierServiceAdapter) target;
				CarrierService carrierService = (CarrierService) argument;
				// The adapter only forwards the chosen service to its listener; the listener
				// decides what the selection does.
				carrierServiceAdapter.listener.onCarrierServiceSelected(carrierService);
				break;
			}
			case 15: {
				SettingsOptionsAdapter optionsAdapter = (SettingsOptionsAdapter) target;
				RecyclerView.ViewHolder holder = (SettingsOptionsAdapter.OptionViewHolder) argument;
				// The holder position is mapped to an item position first, so options is indexed
				// by item and not by raw adapter row. For each key of the chosen option's map, a
				// RESULT_OK (-1) result is set holding the field key and that key, and then the
				// activity finishes.
				int childAdapterPosition = optionsAdapter.positionMapper.toItemPosition(holder.getAdapterPosition());
				for (String key : optionsAdapter.options.get(childAdapterPosition).keySet()) {
					Intent intent = new Intent();
					intent.putExtra("ARG_FIELD_KEY", optionsAdapter.fieldKey);
					intent.putExtra("ARG_SELECTED_KEY", key);
					optionsAdapter.activity.setResult(-1, intent);
					optionsAdapter.activity.supportFinishAfterTransition();
				}
				break;
			}
			case 16: {
				PickupLocationFragment pickupLocationFragment = (PickupLocationFragment) target;
				PickupLocation location = (PickupLocation) argument;
				// The pick is tracked, then the location is returned to the caller as a RESULT_OK
				// extra and the screen finishes, closing as soon as a location is chosen.
				Analytics.getInstance().track(Analytics.AnalyticsEvent.CHECKOUT_PICKUP_LOCATIONS_ACTION, "Type", "Select location", "Location ID", location.id);
				Intent intent = new Intent();
				intent.putExtra("pickup_location", location);
				pickupLocationFragment.getActivity().setResult(-1, intent);
				pickupLocationFragment.getActivity().supportFinishAfterTransition();
				break;
			}
			case 17: {
				FilterMerchantFragment.MerchantAdapter merchantAdapter = (FilterMerchantFragment.MerchantAdapter) target;
				RecyclerView.ViewHolder holder = (FilterMerchantFragment.MerchantViewHolder) argument;
				// Merchant ids are stored as strings and parsed on each tap. A non-numeric id
				// makes Long.parseLong throw NumberFormatException.
				long merchantId = Long.parseLong(merchantAdapter.merchants.ids.get(holder.getBindingAdapterPosition()));
				// Every filter of the current search is read out, so the new explorer starts with
				// the same filters and only the merchant changes.
				WineExplorerSearch search = merchantAdapter.this$0.filterHost.getSearch();
				ArrayList<Long> wine_style_ids = search.getWine_style_ids();
				ArrayList<Long> region_ids = search.getRegion_ids();
				ArrayList<Long> bottle_size_ids = search.getBottle_size_ids();
				ArrayList<WineType> wine_types = search.getWine_types();
				ArrayList<String> country_codes = search.getCountry_codes();
				ArrayList<Long> grape_ids = search.getGrape_ids();
				ArrayList<Long> food_pairing_ids = search.getFood_pairing_ids();
				Float average_rating = search.getAverage_rating();
				ArrayList<Integer> wine_years = search.getWine_years();
				Boolean wsa = search.getWsa();
				Integer wsa_year = search.getWsa_year();
				Boolean natural = search.getNatural();
				Float price_range_minimum = search.getPrice_range_minimum();
				Float price_range_maximum = search.getPrice_range_maximum();
				FragmentActivity activity = merchantAdapter.this$0.getActivity();
				// Reopen the explorer with the current filters limited to the tapped merchant
				WineExplorerLauncher explorerLauncher = new WineExplorerLauncher(activity);
				explorerLauncher.wineStyleIds = wine_style_ids;
				explorerLauncher.wineTypes = wine_types;
				explorerLauncher.countryCodes = country_codes;
				explorerLauncher.grapeIds = grape_ids;
				explorerLauncher.foodPairingIds = food_pairing_ids;
				explorerLauncher.regionIds = region_ids;
				explorerLauncher.bottleSizeIds = bottle_size_ids;
				explorerLauncher.merchantId = merchantId;
				// Both merchantId and selectedMerchantId get the tapped merchant.
				explorerLauncher.selectedMerchantId = merchantId;
				explorerLauncher.averageRating = average_rating;
				explorerLauncher.wineYears = wine_years;
				explorerLauncher.wsa = wsa;
				explorerLauncher.wsaYear = wsa_year;
				explorerLauncher.natural = natural;
				explorerLauncher.priceRangeMinimum = price_range_minimum;
				explorerLauncher.priceRangeMaximum = price_range_maximum;
				explorerLauncher.search = search;
				explorerLauncher.currency = search.getCurrency();
				explorerLauncher.intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK;
				explorerLauncher.launch();
				// The tracked value is the merchant's name when the merchant is in the lookup map,
				// otherwise its numeric id.
				Merchant merchant = merchantAdapter.getMerchantsById().get(merchantId);
				Analytics.getInstance().track(Analytics.AnalyticsEvent.FULL_FILTERS_LIST_BUTTON_FILTER_VALUE, "Filter", "Event type", "Select", "Merchant", "Value", merchant != null ? merchant.getName() : Long.valueOf(merchantId));
				break;
			}
			case 18: {
				BaseFragment baseFragment = (BaseFragment) target;
				Banner banner = (Banner) argument;
				baseFragment.openBanner(banner);
				break;
			}
			case 19: {
				ActivityDialogHelper.onOptionClick((Activity) target, (ActivityDialogHelper.Option) argument);
				break;
			}
			case 20: {
				ProfileNavigator.ItemViewHolder holder = (ProfileNavigator.ItemViewHolder) argument;
				ProfileNavigator feedAdapter = (ProfileNavigator) target;

				// The holder position is converted to a data position before getItem, so non-data
				// rows don't shift which item is read.
				ActivityItem activityItem2 = feedAdapter.getItem(feedAdapter.toDataPosition(holder.getAdapterPosition()));

				Context applicationContext = view.getContext();
				String str = "";
				String activityFeedItemTitle = "";
				// Each object type fills up to four values: the title used as subject,
				// serializedData as the general text, str as a bare link, and twitterSharable,
				// which only styles set. Unlisted types, a null type, or an object of an
				// unexpected class leave them empty, and nothing is shared.
				if (activityItem2.object_type != null) {
					switch (activityItem2.object_type) {
						case menu_scan:
						case web_content:
							WebContent webContent = null;
							if (activityItem2.getObject() instanceof WebContent) {
								webContent = (WebContent) activityItem2.getObject();
							}
							// Web content with id 0 is treated as absent.
							if (webContent != null && webContent.getId() != 0) {
								activityFeedItemTitle = webContent.getTitle();
								serializedData = webContent.getTitle() + " " + webContent.getUrl();
								str = webContent.getUrl();
							}
							break;
						case user:
							// Users can be shared only through a recommended verb.
							if (activityItem2.verb == ActivityVerb.recommended) {
								UserBackend userBackend = null;
								if (activityItem2.getObject() instanceof UserBackend) {
									userBackend = (UserBackend) activityItem2.getObject();
								}
								if (userBackend != null) {
									activityFeedItemTitle = applicationContext.getString(com.soltator.activityfeed.R.string.you_should_follow) + " " + userBackend.getAlias();
									serializedData = applicationContext.getString(com.soltator.activityfeed.R.string.follow) + " " + userBackend.getAlias() + " " + applicationContext.getString(com.soltator.activityfeed.R.string.at) + " www.wineapp.example/users/" + userBackend.getSeo_name();
									str = "www.wineapp.example/users/" + userBackend.getSeo_name();
								}
							}
							break;
						case toplist:
							TopList topList = null;
							if (activityItem2.getObject() instanceof TopList) {
								topList = (TopList) activityItem2.getObject();
							}
							if (topList != null) {
								activityFeedItemTitle = topList.getName();
								serializedData = topList.getName() + " http://www.wineapp.example/toplists/" + topList.getId();
								str = "http://www.wineapp.example/toplists/" + topList.getId();
							}
							break;
						case style:
							// A style counts only for reviewed or recommended verbs and is
							// reloaded from the local style table by id. If no row is found,
							// nothing is shared. twitterSharable links by numeric id, while
							// serializedData and str use the seo name.
							if (activityItem2.verb == ActivityVerb.reviewed || activityItem2.verb == ActivityVerb.recommended) {
								WineStyle wineStyle = null;
								if (activityItem2.getObject() instanceof WineStyle) {
									WineStyle wineStyle2 = (WineStyleBackend) activityItem2.getObject();
									wineStyle = AppHolder.getWineStyleDao().load(wineStyle2.getId());
								}
								if (wineStyle != null) {
									activityFeedItemTitle = applicationContext.getString(com.soltator.activityfeed.R.string.learn_about) + " " + wineStyle.getName();
									twitterSharable = wineStyle.getName() + " www.wineapp.example/wine-styles/" + wineStyle.getId();
									serializedData = wineStyle.getName() + " www.wineapp.example/wine-styles/" + wineStyle.getSeo_name();
									str = "www.wineapp.example/wine-styles/" + wineStyle.getSeo_name();
								}
							}
							break;
						default:
							break;
					}
				}

				if (!TextUtils.isEmpty(serializedData)) {
					Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					PackageManager packageManager = applicationContext.getPackageManager();
					// This lists every app that accepts plain-text ACTION_SEND, and the loop below
					// builds one targeted intent for each.
					List<ResolveInfo> shareTargets = packageManager.queryIntentActivities(shareIntent, 0);

					// One share intent per app, with the text that fits that app
					List<Intent> intents = new ArrayList<Intent>();
					for (int index = 0; index < shareTargets.size(); index++) {
						ResolveInfo info = shareTargets.get(index);
						String packageName = info.activityInfo.packageName;

						Intent targetShareIntent = new Intent(android.content.Intent.ACTION_SEND);
						targetShareIntent.setType("text/plain");
						targetShareIntent.putExtra(Intent.EXTRA_SUBJECT, activityFeedItemTitle);
						// One package gets the bare link when there is one, another gets
						// twitterSharable when it is set, and every other app gets serializedData.
						// All of them carry the title as subject.
						if (TextUtils.equals(packageName, "com.facebook.katana") && !TextUtils.isEmpty(str)) {
							targetShareIntent.putExtra(Intent.EXTRA_TEXT, str);
						} else if (TextUtils.equals(packageName, "com.twitter.android") && !TextUtils.isEmpty(twitterSharable)) {
							targetShareIntent.putExtra(Intent.EXTRA_TEXT, twitterSharable);
						} else {
							targetShareIntent.putExtra(Intent.EXTRA_TEXT, serializedData);
						}
						targetShareIntent.setPackage(packageName);
						intents.add(targetShareIntent);
					}
					try {
						// The first targeted intent becomes the chooser's base and the rest go in
						// as EXTRA_INITIAL_INTENTS, so each app appears once. When no app accepts
						// the share, remove(0) throws on the empty list and the catch logs it
						// instead of letting the click crash.
						Intent chooserIntent = Intent.createChooser(intents.remove(0), applicationContext.getString(com.soltator.activityfeed.R.string.share_using));
						chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
						applicationContext.startActivity(chooserIntent);
					} catch (Exception ex) {
						Log.e("d", "Exception: ", ex);
					}
				}
				break;
			}
			case 21: {
				ProfileNavigator storyAdapter = (ActivityStoryAdapter) target;
				RecyclerView.ViewHolder holder = (ActivityStoryAdapter.ItemViewHolder) argument;
				ActivityItemBase activityItem = storyAdapter.getItem(storyAdapter.toDataPosition(holder.getAdapterPosition()));
				// The default open runs only when no item click listener is set. When a listener
				// is present, this tap does nothing here.
				if (storyAdapter.itemClickListener == null) {
					ProfileNavigator.openActivity(holder.itemView.getContext(), activityItem.id);
				}
				break;
			}
			case 22: {
				ProfileNavigator feedItemAdapter = (ActivityFeedItemAdapter) target;
				RecyclerView.ViewHolder holder = (ActivityFeedItemAdapter.ItemViewHolder) argument;
				ActivityItem activityItem5 = feedItemAdapter.getItem(feedItemAdapter.toDataPosition(holder.getAdapterPosition()));
				// A grouped item with a story opens the story's activity. Any other item, or a
				// group without a story, opens its own id.
				if (ActivityObjectType.grouped.equals(activityItem5.object_type) && ((GroupedActivities) activityItem5.getObject()).story != null) {
					ProfileNavigator.openActivity(holder.itemView.getContext(), ((GroupedActivities) activityItem5.getObject()).story.id);
				} else {
					ProfileNavigator.openActivity(holder.itemView.getContext(), activityItem5.id);
				}
				break;
			}
			case 23: {
				StyleDetailActivity styleDetailActivity = (StyleDetailActivity) target;
				WineStyle wineStyle = (WineStyle) argument;
				// Shows friends' reviews of this style inside the friends section of the screen's
				// binding.
				styleDetailActivity.showReviews(styleDetailActivity.binding.friendsSection, wineStyle.getName(), "friends");
				break;
			}
			case 24: {
				VintageCardViewHolder vh = (VintageCardViewHolder) argument;
				ExploreSearchFragment fragment = (ExploreSearchFragment) target;
				CheckoutPriceBackend checkoutPriceBackend = null;
				// The header count is subtracted from the adapter position to get the data index.
				// If getVintageAt returns null, no cart request is made, but the view type is
				// still recorded below.
				Vintage vintage2 = fragment.getVintageAt(vh.getAdapterPosition() - fragment.headerCount());
				if (vintage2 != null) {
					// The per-vintage price is looked up only when no checkout price is set on the
					// fragment. When one is set, it replaces whatever was found.
					if (fragment.checkoutPrice == null && fragment.prices != null && fragment.prices.containsKey(vintage2.getId())) {
						// Only id, amount, currency and bottle type are copied into the checkout
						// price.
						PriceAvailabilityResponse.Price price = (PriceAvailabilityResponse.Price) fragment.prices.get(vintage2.getId(), null);
						if (price != null) {
							checkoutPriceBackend = new CheckoutPriceBackend();
							checkoutPriceBackend.id = price.id;
							checkoutPriceBackend.amount = price.amount;
							checkoutPriceBackend.currency = price.currency;
							checkoutPriceBackend.bottle_type_id = price.bottle_type_id;
						}
					}
					// The price-tap interaction is applied to the tracking context before the
					// request starts.
					SmartOrderHelper.Interaction.PRICE_TAPPED.applyTo(fragment.trackingContext, fragment.position);
					CartAddRequest cartAddRequest = new CartAddRequest(fragment.activity);
					if (fragment.checkoutPrice != null) {
						checkoutPriceBackend = fragment.checkoutPrice;
					}
					cartAddRequest.price = checkoutPriceBackend;
					cartAddRequest.vintageId = vintage2.getId();
					cartAddRequest.originVintageId = vintage2.getId();
					cartAddRequest.merchantId = fragment.merchantId;
					cartAddRequest.searchParams = fragment.searchParams;
					String str = fragment.source;
					// Without an explicit source, a merchant id means the merchant storefront;
					// otherwise the tap counts as explorer results.
					if (str == null) {
						str = cartAddRequest.merchantId != null ? "Merchant Storefront" : "WE results";
					}
					cartAddRequest.source = str;
					cartAddRequest.trackingContext = fragment.trackingContext;
					cartAddRequest.start();
				}
				// This runs even when no vintage was found at the tapped position.
				if (fragment.trackingContext != null) {
					WineBandTracker.recordViewType(fragment.trackingContext);
				}
				break;
			}
			case 25: {
				OrdersAdapter ordersAdapter = (OrdersAdapter) target;
				PurchaseOrder order = (PurchaseOrder) argument;
				Serializable[] properties = {"Screen", "Orders Overview", "Order id", order.id};
				Analytics.getInstance().track(Analytics.AnalyticsEvent.ORDER_HISTORY_ORDER_DETAILS, properties);
				Fragment ordersFragment = ordersAdapter.fragment;
				String orderId = order.id;
				Intent intent = new Intent(ordersFragment.getActivity(), OrderHistoryDetailsActivity.class);
				intent.putExtra("purchase_id", orderId);
				// Started through the fragment with request code 4554, so the orders fragment
				// receives the result.
				ordersFragment.startActivityForResult(intent, 4554);
				break;
			}
			case 26: {
				WineClubPreferencesAdapter adapter = (WineClubPreferencesAdapter) target;
				RecyclerView.ViewHolder holder = (WineClubPreferencesAdapter.PreferenceViewHolder) argument;
				int outerPos = holder.getAdapterPosition();
				// Row 1 opens region preferences, row 2 opens grape preferences, and any other
				// row, 0 included, opens style preferences.
				WineClubPreferencesAdapter.PreferenceItem preferenceListItem1 = (WineClubPreferencesAdapter.PreferenceItem) adapter.preferences.get(outerPos == 1 ? ObjectTypeId.REGION : outerPos == 2 ? ObjectTypeId.GRAPE : ObjectTypeId.STYLE);
				// The flag is static, so clearing it before the launch leaves it false for later
				// openings too, until something sets it again.
				UserPreferenceActivity.shouldAnimateIntro = false;
				Intent intent = new Intent(adapter.activity, UserPreferenceActivity.class);
				intent.putExtra("object_type", preferenceListItem1.objectType);
				intent.putExtra("fragment_type", adapter.fragmentType);
				adapter.activity.startActivity(intent);
				Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION, "Country", LocaleUtils.getCountryCode(), "Club ID", adapter.clubId, "Type", "Signup", "Page", adapter.page, "Action", "Open preferences");
				break;
			}
			case 27: {
				GrapesAdapter grapesAdapter = (GrapesAdapter) target;
				Grape grape = (Grape) argument;
				Intent grapeDetailIntent = new Intent(grapesAdapter.context, GrapePageDetailActivity.class);
				// The grape is passed by its id under object_id; the detail screen gets nothing
				// else.
				grapeDetailIntent.putExtra("object_id", grape.getId());
				grapesAdapter.context.startActivity(grapeDetailIntent);
				break;
			}
			case 28:
				// Link handling is delegated along with the clicked view.
				EditorialShowCaseView.handleLinkClick((EditorialShowCaseView) target, (String) argument, view);
				break;
			default: {
				// The default case walks through the quiz. Both the continue button and the
				// progress view are hidden first and shown again only as the branch below decides.
				QuizActivity quizActivity = (QuizActivity) target;
				Adventure adventure = (Adventure) argument;
				quizActivity.continueButton.setVisibility(View.GONE);
				quizActivity.progressView.setVisibility(View.GONE);
				int index = quizActivity.currentIndex;
				// An index outside 0 to length minus 1 means all questions are done. showQuestion
				// is given the length, one past the last question, and the result view appears.
				if (index < 0 || index >= quizActivity.questions.length) {
					quizActivity.counterText.setText("");
					quizActivity.showQuestion(quizActivity.questions.length);
					quizActivity.resultView.setVisibility(View.VISIBLE);
					quizActivity.progressView.setVisibility(View.VISIBLE);
					// The completed flag makes the progress update run at most once, and only when
					// correct answers reach the challenge's required count. For example, 3 correct
					// answers with 3 required completes it; 2 does not.
					if (!quizActivity.completed && quizActivity.countCorrectAnswers() >= quizActivity.challenge.answersRequired) {
						quizActivity.completed = true;
						UserAdventure userAdventure = AdventureManager.getInstance().getUserAdventure(quizActivity.adventureId);
						Challenge challenge = quizActivity.challenge;
						challenge.completedDate = new Date();
						// The challenge is stamped with the current date and its id is sent as
						// progress. The bar then shows the adventure's completed progress, and a
						// QuizTask is posted to the handler.
						AdventureManager.updateProgress(userAdventure, new ProgressBackend(challenge.id));
						quizActivity.progressView.setPercentage(adventure.completedProgress);
						quizActivity.handler.post(new QuizTask(quizActivity, 2));
					}
				} else {
					quizActivity.showQuestion(index);
					// The counter is one-based: with currentIndex 2 and 5 questions, it formats 3
					// and 5.
					quizActivity.counterText.setText(quizActivity.getString(com.soltator.wine_adventure.R.string.x_of_y, quizActivity.currentIndex + 1, quizActivity.questions.length));
					// The index advances only once the current question has an answer, so the next
					// click shows the next question. An unanswered question keeps the index and
					// leaves the continue button hidden.
					if (quizActivity.answers.containsKey(quizActivity.questions[quizActivity.currentIndex])) {
						quizActivity.continueButton.setVisibility(View.VISIBLE);
						quizActivity.currentIndex++;
					}
				}
				break;
			}
		}
	}
}
