/*
 * Turns one integer code, fixed at construction, into one of many click actions spread over
 * sign-in, friends, profile, purchase, club, referral and search screens. On each click onClick
 * casts target to the class that code expects, reads that object's fields, and then tracks an
 * analytics event, starts or finishes an activity, posts to a view model, or queues background or
 * network work. The only state is the two final fields, and no click changes them, so one instance
 * gives the same action on every click. Only the animation branch reads the clicked view itself.
 */
package app.clicks;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.support.v4.media.c_2;
import android.text.Html;
import android.util.Patterns;
import android.view.View;

import androidx.compose.foundation.lazy.layout.a_2;
import androidx.fragment.app.FragmentActivity;

import actions.ReviewActionListener;

import analytics.Analytics;
import analytics.Analytics.AnalyticsEvent;

import app.callbacks.CallbackDispatcher3;
import callbacks.FriendRelationCallback;

import com.soltator.CoreApplication;
import com.soltator.activities.LoginActivity;
import com.soltator.activities.ShowImageActivity;
import com.soltator.checkout.R;
import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.dialogfragments.CreateNewPasswordDialogFragment;
import com.soltator.fragments.StoryCaptureCameraFragment;
import com.soltator.fragments.VintageBaseFragment;
import com.soltator.fragments.sisu.EnterEmailFragment;
import com.soltator.fragments.sisu.UserLandingFragment;
import com.soltator.fragments.sisu.UserSignInFragment;
import com.soltator.fragments.sisu.UserSignupDetailsFragment;
import com.soltator.fragments.takeover.DealSubscribeFragment;
import com.soltator.fragments.takeover.WinePromoFragment;
import com.soltator.jsonModels.BoxStatus;
import com.soltator.jsonModels.SubscriptionStatus;
import com.soltator.jsonModels.IxdaTixBox;
import com.soltator.marketsection.ShoppingCartsOverviewFragment;
import com.soltator.marketsection.activities.BoxedContentActivity;
import com.soltator.marketsection.activities.GrapeDetailActivity;
import com.soltator.marketsection.activities.OrderHistoryActivity;
import com.soltator.marketsection.activities.ReferralCodeActivity;
import com.soltator.marketsection.activities.RegionDetailActivity;
import com.soltator.marketsection.activities.UGCReportTypeWithBottomSheetBehaviour;
import com.soltator.marketsection.activities.IxdaTixMainActivity;
import com.soltator.marketsection.activities.IxdaTixPresentationActivity;
import com.soltator.marketsection.activities.IxdaTixPreviewActivity;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.views.KenBurnsButton;

import common.UiHelper;

import connection.ConnectionUtils;

import app.friends.FriendController;

import search.ExploreSearchFragment;
import explore.ReviewActionHolder;

import filters.FilterAdapter;

import friends.FriendListModel;

import java.util.List;

import network.NetworkUtils;

import com.soltator.fragments.FindFriendsFragment;
import app.profile.ProfileAdapter;

import locale.LocaleUtils;

import requests.FriendRequestCallback;

import reviews.ReviewEntry;

import app.search.FilterSelection;
import app.ixdatix.ui.IxdaTixSubscriptionFragment;

import social.TwitterFriendsFragment;

import ui.BaseDetailActivity;
import app.ui.CartActivity;
import app.ui.ReferralCallback;
import ui.ShowUspAnimatorListener;

import users.VisibilityHelper;

import app.orders.ui.AppConfig;
import app.orders.ui.AsyncHelper;
import app.orders.ui.CartAddRequest;
import app.orders.ui.KeyboardUtils;
import utils.Navigator;

/**
 * Routes clicks from many screens through one listener. The type picks the branch and fixes what
 * class target must be: a mismatch throws ClassCastException at click time, not at construction.
 * Types 0 to 28 have their own branches, and any other value falls to the default branch, which
 * expects a IxdaTixSubscriptionFragment.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; set once in the constructor and never changed.
     */
    public final int type;

    /**
     * Object the chosen branch casts and acts on; its runtime class must match what the branch for
     * type expects.
     */
    public final Object target;

    /**
     * Takes the target first and the code second and checks neither, so a wrong pair goes
     * unnoticed until the first click.
     */
    public DispatchingClickListener(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    /**
     * Every branch returns right after its action, so no case falls through into the next one.
     */
    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0: {
                // The popup is dismissed before the password dialog opens, and the LoginActivity
                // is reached through the dialog's owner rather than through target directly.
                OwnerDialog dialog = (OwnerDialog) this.target;
                dialog.dismiss();
                LoginActivity activity = (LoginActivity) dialog.owner.activity;
                activity.analytics.track(AnalyticsEvent.SISU_MAGIC_POST_LOGIN_POPUP_CREATE_PWD);
                new CreateNewPasswordDialogFragment()
                        .show(activity.getSupportFragmentManager(), CreateNewPasswordDialogFragment.TAG);
                return;
            }
            case 1: {
                FindFriendsFragment fragment = (FindFriendsFragment) this.target;
                // With no network selected the click does nothing at all, not even the refresh
                // below.
                if (fragment.selectedNetwork != null) {
                    // The button is swapped for a progress indicator before any work starts, so it
                    // is hidden even when the device is offline.
                    fragment.followAllButton.setVisibility(View.GONE);
                    fragment.followAllProgress.setVisibility(View.VISIBLE);
                    FriendListModel loader = fragment.friendsAdapter.model;
                    List<FriendListModel.FriendItem> friends = loader.items;
                    FragmentActivity activity = loader.activity;
                    // When offline only a no-connection message is shown, but control still
                    // reaches the refresh below.
                    if (!ConnectionUtils.isConnected()) {
                        ConnectionUtils.showNoConnection();
                    } else if (friends != null) {
                        // Follow every friend not yet followed or requested; restricted profiles get a follow request
                        for (FriendListModel.FriendItem friend : friends) {
                            UserVisibility visibility = VisibilityHelper.getVisibility(friend.getId(), friend.getVisibilityValue());
                            UserRelationship relationship = friend.getRelationship();
                            // A null relationship counts as neither requested nor followed, so
                            // that friend is still acted on.
                            boolean requested = relationship != null && relationship.getFollow_requested();
                            boolean following = relationship != null && relationship.getIs_followed_by_me();
                            if (!requested && !following) {
                                // A null visibility falls to the else branch, so such friends are
                                // followed directly rather than sent a request.
                                if (visibility != null && !visibility.equals(UserVisibility.authorized)) {
                                    AsyncHelper.execute(activity, new FriendRequestCallback(3, relationship, friend));
                                } else {
                                    AsyncHelper.execute(activity, new FriendRelationCallback(5, relationship, friend));
                                }
                            }
                        }
                    }
                    // Runs after the loop has only queued the per-friend calls, so the refresh can
                    // start before those calls finish.
                    loader.refresh();
                }
                return;
            }
            case 2: {
                ProfileAdapter.ProfileViewHolder holder = (ProfileAdapter.ProfileViewHolder) this.target;
                ProfileAdapter adapter = holder.adapter;
                // With no user loaded the click is ignored and no event is tracked.
                if (adapter.user != null) {
                    // The event carries the user's purchase order count next to the list name and
                    // label.
                    Analytics.getInstance()
                            .track(AnalyticsEvent.PROFILE_BUTTON_LIST_ITEM, "List", "My orders", "Number of wines",
                                    adapter.user.getPurchase_order_count());
                    adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), OrderHistoryActivity.class));
                }
                return;
            }
            case 3:
                ((StoryCaptureCameraFragment) this.target).takePicture();
                return;
            case 4: {
                VintageBaseFragment fragment = (VintageBaseFragment) this.target;
                ShowImageActivity.VintageInfo info = fragment.vintageInfo;
                PriceAvailabilityBackend priceAvailability = info.priceAvailability;
                PriceAvailabilityBackend.MyVintage vintage;
                long id;
                // The priced vintage id wins when it exists; for example, a priced vintage id of
                // 42 and a vintageId of 17 give a request vintageId of 42 and an originVintageId
                // of 17.
                if (priceAvailability != null && (vintage = priceAvailability.vintage) != null) {
                    id = vintage.id;
                } else {
                    id = info.vintageId;
                }
                FragmentActivity activity = fragment.getActivity();
                CartAddRequest request = new CartAddRequest(activity);
                request.wine = fragment.vintageInfo.wine;
                request.vintageId = id;
                // Always the fragment's own vintageId, so it keeps the opened vintage even when
                // the priced one differs.
                request.originVintageId = fragment.vintageInfo.vintageId;
                request.price = fragment.vintageInfo.price;
                request.origin = fragment.vintageInfo.origin;
                request.position = fragment.vintageInfo.position;
                request.merchant = fragment.vintageInfo.merchant;
                // Starts only after every field above is set, and the buy event is tracked right
                // after it.
                request.start();
                Analytics.getInstance().track(AnalyticsEvent.WINE_BUTTON_BUY);
                return;
            }
            case 5: {
                FragmentActivity activity = ((EnterEmailFragment) this.target).getActivity();
                // getActivity() is null once the fragment is detached, and the guard turns the
                // click into a no-op then.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 6: {
                UserLandingFragment fragment = (UserLandingFragment) this.target;
                fragment.getTracker().track(AnalyticsEvent.SISU_START_SCREEN_CLICK_FB);
                // Offline, only the error key is posted and loading is never shown; online,
                // loading is switched on before the login request is posted.
                if (NetworkUtils.isOnline()) {
                    fragment.getViewModel().showLoading(true);
                    // postValue hands the value to the main thread later, so observers see the
                    // request after this click returns.
                    fragment.getViewModel().getFacebookLoginRequested().postValue(Boolean.TRUE);
                } else {
                    fragment.getViewModel().errorMessageLiveData.postValue("NO_INTERNET");
                }
                return;
            }
            case 7: {
                UserSignInFragment fragment = (UserSignInFragment) this.target;
                fragment.getTracker().track(AnalyticsEvent.SISU_LOGIN_SCREEN_GOOGLE_CLICK);
                if (NetworkUtils.isOnline()) {
                    fragment.getViewModel().showLoading(true);
                    FragmentActivity activity = fragment.getActivity();
                    // Loading is already on before this check, so a detached fragment keeps the
                    // loading state without starting Google sign-in.
                    if (activity != null) {
                        fragment.getViewModel().startGoogleSiSu();
                    }
                } else {
                    fragment.getViewModel().errorMessageLiveData.postValue("NO_INTERNET");
                }
                return;
            }
            case 8: {
                UserSignupDetailsFragment fragment = (UserSignupDetailsFragment) this.target;
                // The keyboard is hidden before going back, while the input field still belongs to
                // a live screen.
                KeyboardUtils.hideKeyboard(fragment.getActivity(), fragment.binding.inputField.getBinding().editText);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 9:
                ((DealSubscribeFragment) this.target).getActivity().supportFinishAfterTransition();
                return;
            case 10: {
                WinePromoFragment fragment = (WinePromoFragment) this.target;
                fragment.openWine(fragment.wine);
                return;
            }
            case 11:
                ((TwitterFriendsFragment) this.target).startFlow("LAUNCH_TWITTER_FRIENDS");
                return;
            case 12:
                ((androidx.appcompat.widget.PopupMenu) this.target).show();
                return;
            case 13: {
                FriendController controller = (FriendController) this.target;
                // Hands the controller and code 17 to AsyncHelper on the controller's activity;
                // the click returns without waiting.
                AsyncHelper.execute(controller.activity, new CallbackDispatcher3(controller, 17));
                return;
            }
            case 14: {
                ShoppingCartsOverviewFragment fragment = (ShoppingCartsOverviewFragment) this.target;
                Analytics.getInstance().track(AnalyticsEvent.CARTS_OVERVIEW_BUTTON_BROWSE_MARKET);
                Navigator.openMarket(fragment.getContext());
                return;
            }
            case 15: {
                BoxedContentActivity activity = (BoxedContentActivity) this.target;
                // The continue event is tracked first, on both paths below.
                activity.analytics.track(activity.getTrackingEvent(), "Club ID", activity.clubId, "Type",
                        activity.getTrackingType(), "Page", "Box content", "Action", "Continue");
                // The extra defaults to false, so when it is missing the screen goes on to the
                // order summary.
                if (activity.getIntent().getBooleanExtra("FROM_WINE_CLUB_PRV_ORDER_ISSUE_FLOW", false)) {
                    activity.supportFinishAfterTransition();
                } else {
                    // The summary gets the club id, club object, mixed case and price tier that
                    // this activity holds.
                    Intent intent = new Intent(activity, IxdaTixOrderSummaryActivity.class);
                    intent.putExtra("wine_club_id", activity.clubId);
                    intent.putExtra("wine_club", activity.ixdaTix);
                    intent.putExtra("mixed_case", activity.mixedCase);
                    intent.putExtra("price_tier", activity.priceTier);
                    activity.startActivity(intent);
                    // Finishing after startActivity takes this screen off the back stack, so back
                    // from the summary skips it.
                    activity.supportFinishAfterTransition();
                    // A second event marks the preview step, with Type fixed to Signup rather than
                    // the value from getTrackingType().
                    activity.analytics.track(activity.getTrackingEvent(), "Club ID", activity.clubId, "Type", "Signup",
                            "Page", "Preview", "Action", "Continue");
                }
                return;
            }
            case 16:
                ((GrapeDetailActivity) this.target).close(true);
                return;
            case 17:
                ((BaseDetailActivity) this.target).close(true);
                return;
            case 18: {
                ReferralCodeActivity activity = (ReferralCodeActivity) this.target;
                // One button serves two modes: submitting a new email while the email step is
                // shown, and sharing the referral otherwise.
                if (activity.emailStepShown) {
                    String email = activity.newEmailInput.getEditText().getText().toString();
                    // An email that fails the platform address pattern, including an empty field,
                    // only shows an input error and sends nothing.
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        // The progress container is shown before the request is queued; hiding it
                        // again is left to the callback.
                        activity.progressContainer.setVisibility(View.VISIBLE);
                        LocaleUtils.getInstance();
                        // getInstance() is called for its effect and its result is ignored, before
                        // getService() is used.
                        LocaleUtils.getService().createReferral(email).enqueue(new ReferralCallback(activity, email));
                        // The email is saved to preferences as soon as the request is queued,
                        // before any response arrives.
                        activity.preferences.edit().putString("referral entered email", email).apply();
                        Analytics.getInstance()
                                .track(AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "Referral program", "Action",
                                        "Email changed", "New email", email);
                    } else {
                        UiHelper.showInputError(activity, activity.newEmailInput, activity.getString(R.string.error_email));
                    }
                } else {
                    // The share request is queued and its result is not awaited, so the chooser
                    // opens whatever that call returns.
                    c_2.g().shareReferral(activity.referral.short_link_code).enqueue(new a_2());
                    Analytics.getInstance()
                            .track(AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "Referral program", "Action",
                                    "Share button");
                    CoreApplication.instance.track(analytics.AnalyticsEvent.REFERRAL_SHARE);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    int shareTitle = com.soltator.marketsection.R.string.refer_a_friend_share_title;
                    intent.putExtra("android.intent.extra.TITLE", activity.getString(shareTitle));
                    int shareSubject = com.soltator.marketsection.R.string.refer_a_friend_share_subject;
                    intent.putExtra("android.intent.extra.SUBJECT",
                            activity.getString(shareSubject, AppConfig.getInstance().getStringValue("referral_percent_friend")));
                    // Flag 0 is legacy HTML mode, so the claim link is sent as styled text while
                    // the type is declared as text/html.
                    intent.putExtra("android.intent.extra.TEXT", Html.fromHtml(activity.referral.claim_link, 0));
                    intent.setType("text/html");
                    // Going through a chooser with the share title lets the user pick the target
                    // app each time.
                    activity.startActivity(Intent.createChooser(intent, activity.getString(shareTitle)));
                }
                return;
            }
            case 19:
                ((RegionDetailActivity) this.target).close(true);
                return;
            case 20: {
                CartActivity activity = (CartActivity) this.target;
                // Reloads the cart with the id and checkout source the activity already holds.
                activity.refreshCart(activity.cartId, activity.checkoutSource);
                return;
            }
            case 21:
                ((UGCReportTypeWithBottomSheetBehaviour) this.target).supportFinishAfterTransition();
                return;
            case 22: {
                IxdaTixMainActivity activity = (IxdaTixMainActivity) this.target;
                activity.analytics.track(AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION, "Club ID", activity.clubId, "Type",
                        "Signup", "Page", "Main page", "Action", "Join");
                Intent intent = new Intent(activity, IxdaTixPreviewActivity.class);
                intent.putExtra("wine_club_id", activity.clubId);
                activity.startActivity(intent);
                activity.supportFinishAfterTransition();
                return;
            }
            case 23: {
                IxdaTixPresentationActivity activity = (IxdaTixPresentationActivity) this.target;
                // The join button is cast to KenBurnsButton before its size and position are read.
                KenBurnsButton joinButton = (KenBurnsButton) activity.binding.joinButton;
                // Move and scale the tapped view onto the join button
                float buttonCenterX = joinButton.getWidth() / 2.0F + joinButton.getX();
                float viewCenterX = view.getWidth() / 2.0F + view.getX();
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("translationX", 0.0F, buttonCenterX - viewCenterX),
                        PropertyValuesHolder.ofFloat("translationY", 0.0F, joinButton.getY() - view.getY()),
                        PropertyValuesHolder.ofFloat("scaleX", 1.0F, (float) joinButton.getWidth() / view.getWidth()));
                animator.setDuration(250L);
                animator.start();
                // The listener is added right after start on the same thread, before any frame
                // runs, so it still gets the animation's end callbacks.
                animator.addListener(new ShowUspAnimatorListener(activity, view));
                Analytics.getInstance()
                        .track(AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION, "Club ID", activity.clubId, "Type", "Signup",
                                "Page", "Get to know the basics", "Action", "Next USP");
                return;
            }
            case 24: {
                // With no adapter or no filter list the click changes nothing and nothing is
                // notified.
                FilterAdapter adapter = ((ExploreSearchFragment) this.target).filterAdapter;
                if (adapter != null) {
                    List<FilterSelection> filters = adapter.filters;
                    if (filters != null) {
                        for (FilterSelection filter : filters) {
                            // Every selection is cleared; filters already unselected are left as
                            // they are.
                            if (filter.selected) {
                                filter.selected = false;
                            }
                        }
                        // The listener gets the now fully cleared list before the rows are
                        // redrawn.
                        adapter.listener.onFiltersChanged(adapter.filters);
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 25: {
                ReviewActionHolder holder = (ReviewActionHolder) this.target;
                // The fragment, vintage and review entry are taken from the listener attached to
                // this holder and cast to their types.
                ReviewActionListener listener = (ReviewActionListener) holder.listener;
                ExploreSearchFragment fragment = (ExploreSearchFragment) listener.fragment;
                Vintage vintage = (Vintage) listener.vintage;
                ReviewEntry entry = (ReviewEntry) listener.entry;
                fragment.openReview(vintage, entry);
                return;
            }
            case 26: {
                IxdaTixBannerItem item = (IxdaTixBannerItem) this.target;
                UiHelper.openIxdaTix(item.context, item.club.id, item.subscription);
                return;
            }
            case 27: {
                IxdaTixManagementItem item = (IxdaTixManagementItem) this.target;
                SubscriptionStatus status = item.subscription.status;
                IxdaTixBox boxPrevious = item.subscription.boxPrevious;
                // Previous or next boxes may be missing, so each status and each tracking name
                // below falls back to null rather than failing.
                BoxStatus previousStatus = boxPrevious != null ? boxPrevious.status : null;
                IxdaTixBox boxNext = item.subscription.boxNext;
                BoxStatus nextStatus = boxNext != null ? boxNext.status : null;
                Analytics.getInstance().track(AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION,
                        "Club ID", item.club.id,
                        "Subscription status", status != null ? status.getTrackingName() : null,
                        "Previous box status", previousStatus != null ? previousStatus.getTrackingName() : null,
                        "Next box status", nextStatus != null ? nextStatus.getTrackingName() : null,
                        "Type", "Subscription management",
                        "Action", "Payment option");
                // Opens payment options for this subscription with the flag set to true, after the
                // management event is tracked.
                UiHelper.openPaymentOptions(item.context, item.subscription, true);
                return;
            }
            case 28: {
                IxdaTixBannerSimple item = (IxdaTixBannerSimple) this.target;
                UiHelper.openIxdaTix(item.context, item.club.id, item.subscription);
                return;
            }
            default: {
                // Reached by any code outside 0 to 28, including negative ones.
                IxdaTixSubscriptionFragment item = (IxdaTixSubscriptionFragment) this.target;
                item.context.startActivity(new Intent(item.context, OrderHistoryActivity.class));
                return;
            }
        }
    }
}
