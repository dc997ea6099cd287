/*
 * Routes clicks from many unrelated screens through one listener type: each instance pairs a
 * target object with an integer kind, both fixed at construction. On a click, the switch on kind
 * casts the target to the one type that kind expects and runs that screen's action. Actions
 * include dismissing or finishing screens, starting activities with extras, sending tracking
 * events, posting an event-bus message and sending a subscription update. The two final fields are
 * the only state, and the caller must pair each kind with a target of the matching type, or the
 * cast throws ClassCastException.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import androidx.activity.g_2;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import analytics.Analytics;
import app.market.sections.LastCardSection;
import app.market.sections.IxdaTixBannerHolder;
import app.orders.ui.AsyncHelper;
import app.orders.ui.SmartOrderHelper;
import app.profile.ProfileAdapter;
import com.soltator.fragments.ProfileFragment;
import app.profile.SearchAllSoltatorFragment;
import app.profile.SheetTask;
import app.search.LearnMoreTarget;
import app.ui.listeners.CartBackendNavigator;
import app.ixdatix.ui.IxdaTixBannerBase;
import app.ixdatix.ui.IxdaTixSubscriptionFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.soltator.CoreApplication;
import com.soltator.activities.MoodImageDetailsActivity;
import com.soltator.activities.MyWishlistActivity;
import com.soltator.activities.SearchWineActivity;
import com.soltator.activities.WishListedWinesActivity;
import com.soltator.databasemanager.models.User;
import com.soltator.fragments.ContinueAccountBaseSlide;
import com.soltator.fragments.UserScanFragment;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixBody;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.jsonModels.IxdaTixPayment;
import com.soltator.marketsection.MarketFragment;
import com.soltator.marketsection.R;
import com.soltator.marketsection.UpsellingFragment;
import com.soltator.marketsection.activities.BaseMixedCaseActivity;
import com.soltator.marketsection.activities.EditYourSelectionActivity;
import com.soltator.marketsection.activities.GrapePageDetailActivity;
import com.soltator.marketsection.activities.MixedCaseActivity;
import com.soltator.marketsection.activities.OrderHistoryParent;
import com.soltator.marketsection.activities.ReferralCodeActivity;
import com.soltator.marketsection.activities.ReportSubmittedActivityWithBottomSheetBehaviour;
import com.soltator.marketsection.activities.StyleDetailActivity;
import com.soltator.marketsection.activities.StylePageDetailActivity;
import com.soltator.marketsection.activities.TasteProfileQuestionnaireActivity;
import com.soltator.marketsection.activities.TasteProfileSearchSignalBaseActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.marketsection.activities.IxdaTixMainActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.marketsection.activities.IxdaTixPreviewBaseActivity;
import com.soltator.marketsection.fragments.OnboardingMessageFragment;
import com.soltator.marketsection.fragments.TasteProfileQuestionnaireAlternativeStyleFragment;
import com.soltator.marketsection.fragments.TasteProfileQuestionnairePreferredStyleFragment;
import com.soltator.marketsection.fragments.IxdaTixMaximumPricePickerBottomSheetDialogFragment;

import dispatch.TaggedDispatcher;

import adapters.ExpandableTextAdapter;

import search.SearchEvent;

import org.greenrobot.eventbus.EventBus;

import upselling.UpsellingHost;

import payment.PaymentMethod;

import viewtypes.ItemViewType;

import tasteprofile.DrinkFrequency;
import tasteprofile.WineColor;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.WineClubUpdateCallback;

import adapters.PreferenceAdapter;

import session.UserSession;

import app.friends.FriendController;

/**
 * Shared click listener; {@code kind} selects which handler runs on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 28 have their own case and every other value,
     * negative ones included, falls to the default LearnMoreTarget branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match what the branch for kind casts
     * it to.
     */
    public final Object target;

    /**
     * Note the argument order, target first and kind second; swapping two ints is impossible here,
     * but passing a target meant for another kind only fails at click time.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch ends with its own return, so exactly one action runs per click and nothing is
     * shared between branches.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // For example, new ClickDispatcher(fragment, 7) on a MarketFragment opens the cart, while
        // the same fragment with kind 8 would throw on the BaseMixedCaseActivity cast.
        switch (kind) {
            case 0:
                OwnerDialog ownerDialog = (OwnerDialog) target;
                ownerDialog.dismiss();
                return;
            case 1:
                ContinueAccountBaseSlide continueAccountBaseSlide = (ContinueAccountBaseSlide) target;
                // Delegates to the slide's listener; the slide itself does nothing else on this
                // click.
                continueAccountBaseSlide.listener.onContinueAccount();
                return;
            case 2:
                ProfileAdapter.ProfileViewHolder profileViewHolder = (ProfileAdapter.ProfileViewHolder) target;
                User user = profileViewHolder.adapter.user;
                // A null adapter user makes the click do nothing, with no tracking sent.
                if (user != null) {
                    // The current user opens their own wishlist screen; any other user opens that
                    // user's wishlisted-wines screen keyed by their id.
                    if (UserSession.isCurrentUser(user)) {
                        Analytics analytics = Analytics.getInstance();
                        Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.PROFILE_BUTTON_LIST_ITEM;
                        // Tracking parameters are passed as alternating key and value, so four
                        // slots hold two pairs: List and Number of wines.
                        Serializable[] params = new Serializable[4];
                        params[0] = "List";
                        params[1] = "My wishlist";
                        params[2] = "Number of wines";
                        // The listener must be a ProfileFragment; its ratings count is tracked as
                        // the wine count.
                        params[3] = ((ProfileFragment) profileViewHolder.adapter.listener).ratingsCount;
                        analytics.track(analyticsEvent, params);
                        ProfileAdapter profileAdapter = profileViewHolder.adapter;
                        // Opening goes through ProfileAdapter.openActivity with the adapter,
                        // rather than starting the intent directly from the fragment.
                        ProfileAdapter.openActivity(profileAdapter, new Intent(profileAdapter.fragment.getActivity(), MyWishlistActivity.class));
                        return;
                    }
                    Analytics analytics = Analytics.getInstance();
                    Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.PROFILE_BUTTON_LIST_ITEM;
                    Serializable[] params = new Serializable[4];
                    params[0] = "List";
                    params[1] = "User wishlist";
                    params[2] = "Number of wines";
                    // For another user's wishlist the wine count slot is left as an empty string
                    // instead of a count.
                    params[3] = "";
                    analytics.track(analyticsEvent, params);
                    Intent intent = new Intent(profileViewHolder.adapter.fragment.getActivity(), WishListedWinesActivity.class);
                    // The receiving activity reads the user to show from the arg_user_id extra.
                    intent.putExtra("arg_user_id", profileViewHolder.adapter.user.getId());
                    ProfileAdapter profileAdapter2 = profileViewHolder.adapter;
                    ProfileAdapter.openActivity(profileAdapter2, intent);
                    return;
                }
                return;
            case 3:
                ProfileFragment profileFragment2 = (ProfileFragment) target;
                BottomSheetBehavior<?> bottomSheetBehavior = profileFragment2.bottomSheetBehavior;
                // Without a bottom sheet behaviour attached yet, the click is ignored.
                if (bottomSheetBehavior != null) {
                    int state = bottomSheetBehavior.getState();
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED: the onboarding fragment is
                    // shown and SheetTask runs on a fresh single-thread executor.
                    if (3 == state) {
                        profileFragment2.showOnboardingFragment();
                        ExecutorService sheetExecutor = Executors.newSingleThreadExecutor();
                        sheetExecutor.execute(new SheetTask(profileFragment2, 1));
                        // shutdown does not cancel the task already submitted; it runs to
                        // completion and then the executor's thread ends, so nothing needs to be
                        // closed later.
                        sheetExecutor.shutdown();
                        return;
                    } else if (4 == state) {
                        profileFragment2.collapseOnboardingSheet(false);
                        ExecutorService onboardingExecutor = Executors.newSingleThreadExecutor();
                        onboardingExecutor.execute(new g_2(profileFragment2, 25));
                        onboardingExecutor.shutdown();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                SearchAllSoltatorFragment searchAllSoltatorFragment = (SearchAllSoltatorFragment) target;
                Intent searchIntent = new Intent(searchAllSoltatorFragment.getActivity(), SearchWineActivity.class);
                // The from extra names SearchWineActivity itself, and Initial_query carries the
                // fragment's last query so the search screen opens prefilled.
                searchIntent.putExtra("from", SearchWineActivity.class.getName());
                searchIntent.putExtra("Initial_query", searchAllSoltatorFragment.lastQuery);
                searchAllSoltatorFragment.startActivity(searchIntent);
                return;
            case 5:
                UserScanFragment userScanFragment = (UserScanFragment) target;
                FragmentActivity activity = userScanFragment.getActivity();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("action_request", MoodImageDetailsActivity.ActionRequest.RATE_NOW);
                // -1 is Activity.RESULT_OK; the caller receives action_request RATE_NOW in the
                // result intent before this activity finishes with its transition.
                activity.setResult(-1, resultIntent);
                activity.supportFinishAfterTransition();
                // The review tap is tracked after finishing is requested, so it still fires as the
                // activity closes.
                Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_BUTTON_REVIEW);
                return;
            case 6:
                FriendController friendController = (FriendController) target;
                // The controller's activity and a TaggedDispatcher for this controller are handed
                // to AsyncHelper.execute; kind 26 there belongs to TaggedDispatcher, not to this
                // class's kinds.
                AsyncHelper.execute(friendController.activity, new TaggedDispatcher(friendController, 26));
                return;
            case 7:
                MarketFragment marketFragment = (MarketFragment) target;
                // The market fragment's navigationSource is passed along so the cart navigation
                // knows where it came from; kind 22 uses the same navigator for upselling.
                CartBackendNavigator.navigate(marketFragment.getActivity(), marketFragment.navigationSource);
                return;
            case 8:
                BaseMixedCaseActivity baseMixedCaseActivity = (BaseMixedCaseActivity) target;
                // Kinds 8, 13 and 15 all just finish their activity with its shared-element
                // transition.
                baseMixedCaseActivity.supportFinishAfterTransition();
                return;
            case 9:
                EditYourSelectionActivity editYourSelectionActivity = (EditYourSelectionActivity) target;
                editYourSelectionActivity.saveSelection();
                return;
            case 10:
                MixedCaseActivity mixedCaseActivity = (MixedCaseActivity) target;
                // Chooses credit card as the payment method; the false flag is passed through
                // unchanged.
                mixedCaseActivity.selectPaymentMethod(PaymentMethod.CREDIT_CARD, false);
                return;
            case 11:
                OrderHistoryParent orderHistoryParent = (OrderHistoryParent) target;
                // With no active network the retry is ignored and the flipper stays on its current
                // child.
                if (orderHistoryParent.connectivityLiveData.connectivityManager.getActiveNetwork() != null) {
                    // The check of the displayed child and the switch back to child 0 happen under
                    // the activity's monitor, so code locking the same activity sees them as one
                    // step.
                    synchronized (orderHistoryParent) {
                        // Only when child 1 is showing is the flipper moved to child 0 and the
                        // purchase orders loaded again; on any other child a tap does nothing.
                        if (orderHistoryParent.viewFlipper.getDisplayedChild() == 1) {
                            orderHistoryParent.viewFlipper.setDisplayedChild(0);
                            orderHistoryParent.loadPurchaseOrder();
                        }
                    }
                    return;
                }
                return;
            case 12:
                ReferralCodeActivity referralCodeActivity = (ReferralCodeActivity) target;
                referralCodeActivity.copyReferralLink();
                return;
            case 13:
                ReportSubmittedActivityWithBottomSheetBehaviour reportSubmittedActivityWithBottomSheetBehaviour = (ReportSubmittedActivityWithBottomSheetBehaviour) target;
                reportSubmittedActivityWithBottomSheetBehaviour.supportFinishAfterTransition();
                return;
            case 14:
                StyleDetailActivity styleDetailActivity = (StyleDetailActivity) target;
                // Reloads the style detail with true passed through unchanged.
                styleDetailActivity.reload(true);
                return;
            case 15:
                TasteProfileQuestionnaireActivity tasteProfileQuestionnaireActivity = (TasteProfileQuestionnaireActivity) target;
                tasteProfileQuestionnaireActivity.supportFinishAfterTransition();
                return;
            case 16:
                TasteProfileSearchSignalBaseActivity tasteProfileSearchSignalBaseActivity = (TasteProfileSearchSignalBaseActivity) target;
                tasteProfileSearchSignalBaseActivity.submit();
                return;
            case 17:
                // The pager adapter must be a PreferenceAdapter, or the cast in the next line
                // throws.
                ViewPager2 viewPager = (ViewPager2) ((UserPreferenceActivity) target).binding.pager;
                // Jumps to the page the adapter maps to DISLIKE, with smooth scrolling enabled by
                // the true argument.
                viewPager.setCurrentItem(((PreferenceAdapter) viewPager.getAdapter()).getPositionFor(PreferenceAdapter.PreferenceValue.DISLIKE), true);
                return;
            case 18:
                IxdaTixPreviewBaseActivity ixdaTixPreviewBaseActivity = (IxdaTixPreviewBaseActivity) target;
                ixdaTixPreviewBaseActivity.proceed();
                return;
            case 19:
                IxdaTixSubscriptionFragment ixdaTixSubscriptionFragment = (IxdaTixSubscriptionFragment) target;
                // Each status is sent by its tracking name, or null when the subscription status,
                // the previous or next box, or that box's status is missing; the action is Box
                // content.
                Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION, "Club ID", ixdaTixSubscriptionFragment.clubId, "Subscription status", ixdaTixSubscriptionFragment.subscriptionInfo.status != null ? ixdaTixSubscriptionFragment.subscriptionInfo.status.getTrackingName() : null, "Previous box status", ixdaTixSubscriptionFragment.subscriptionInfo.boxPrevious != null && ixdaTixSubscriptionFragment.subscriptionInfo.boxPrevious.status != null ? ixdaTixSubscriptionFragment.subscriptionInfo.boxPrevious.status.getTrackingName() : null, "Next box status", ixdaTixSubscriptionFragment.subscriptionInfo.boxNext != null && ixdaTixSubscriptionFragment.subscriptionInfo.boxNext.status != null ? ixdaTixSubscriptionFragment.subscriptionInfo.boxNext.status.getTrackingName() : null, "Type", "Subscription management", "Action", "Box content");
                Intent mixedCaseIntent = new Intent(ixdaTixSubscriptionFragment.context, MixedCaseActivity.class);
                // The fragment's mixed case travels as the mixed_case extra and is started from
                // the fragment's own context.
                mixedCaseIntent.putExtra("mixed_case", ixdaTixSubscriptionFragment.mixedCase);
                ixdaTixSubscriptionFragment.context.startActivity(mixedCaseIntent);
                return;
            case 20:
                ((IxdaTixManageActivity) ((IxdaTixBannerBase) target).listener).openManagement();
                return;
            case 21:
                ExpandableTextAdapter.ReadMoreViewHolder readMoreViewHolder = (ExpandableTextAdapter.ReadMoreViewHolder) target;
                // Show the full text and hide the "read more" control.
                readMoreViewHolder.descriptionView.setLines(-1);
                // Raising max lines to Integer.MAX_VALUE removes the earlier line cap so the
                // description can grow to any length.
                readMoreViewHolder.descriptionView.setMaxLines(Integer.MAX_VALUE);
                readMoreViewHolder.readMoreView.setVisibility(View.GONE);
                // The listener is removed along with hiding the view, so the expand step cannot
                // run again on this holder.
                readMoreViewHolder.readMoreView.setOnClickListener(null);
                return;
            case 22:
                UpsellingHost.UpsellingHolder upsellingHolder = (UpsellingHost.UpsellingHolder) target;
                // The holder is cast to UpsellingFragment, so only that implementation of
                // UpsellingHolder works here.
                UpsellingFragment upsellingFragment = (UpsellingFragment) upsellingHolder;
                CartBackendNavigator.navigate(upsellingFragment.hostActivity, upsellingFragment.navigationSource);
                return;
            case 23:
                LastCardSection.LastCardHolder lastCardHolder = (LastCardSection.LastCardHolder) target;
                // A new SearchEvent goes to the default EventBus; whichever subscribers are
                // registered handle the search, not this branch.
                EventBus.getDefault().post(new SearchEvent());
                // The band position is the holder's adapter position at click time; RecyclerView
                // reports -1 when the holder is no longer bound.
                Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "WE search", "Action", "Show me", "Position of the band", Integer.valueOf(lastCardHolder.getAdapterPosition()));
                return;
            case 24:
                IxdaTixBannerHolder ixdaTixBannerHolder = (IxdaTixBannerHolder) target;
                // The interaction is recorded against the wine club banner view type with the
                // holder's tracking source before the club screen opens.
                SmartOrderHelper.Interaction.SEE_YOUR_PREVIEW_BUTTON_TAPPED_OR_LEARN_MORE.applyTo(ItemViewType.WINE_CLUB_BANNER, ixdaTixBannerHolder.trackingSource);
                // Position 0 of the holder must hold a IxdaTix, or the cast fails.
                IxdaTix ixdaTix = (IxdaTix) ixdaTixBannerHolder.getItem(0);
                Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "Wine club banner", "Club ID", ixdaTix.id, "Action", "Open");
                Intent clubIntent = new Intent(ixdaTixBannerHolder.activity, IxdaTixMainActivity.class);
                // The club is sent both as its id and as the whole object, and show_usp_campaign
                // asks the club screen to show its campaign.
                clubIntent.putExtra("wine_club_id", ixdaTix.id);
                clubIntent.putExtra("wine_club", ixdaTix);
                clubIntent.putExtra("show_usp_campaign", true);
                // The result returns to the holder's activity tagged with request code 7653, which
                // that activity's result handling must match.
                ixdaTixBannerHolder.activity.startActivityForResult(clubIntent, 7653);
                // The same zoom_enter animation is used for both the entering and exiting screens.
                ixdaTixBannerHolder.activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_enter);
                return;
            case 25:
                OnboardingMessageFragment onboardingMessageFragment = (OnboardingMessageFragment) target;
                // Dismissal is left to the fragment's listener; the fragment does not close itself
                // here.
                onboardingMessageFragment.listener.onMessageDismissed();
                return;
            case 26:
                TasteProfileQuestionnaireAlternativeStyleFragment tasteProfileQuestionnaireAlternativeStyleFragment = (TasteProfileQuestionnaireAlternativeStyleFragment) target;
                // Kinds 26 and 27 feed a fixed answer into onAnswerSelected together with the
                // clicked view, so one instance per answer button is needed.
                tasteProfileQuestionnaireAlternativeStyleFragment.onAnswerSelected(view, DrinkFrequency.NEVER);
                return;
            case 27:
                TasteProfileQuestionnairePreferredStyleFragment tasteProfileQuestionnairePreferredStyleFragment = (TasteProfileQuestionnairePreferredStyleFragment) target;
                tasteProfileQuestionnairePreferredStyleFragment.onAnswerSelected(view, WineColor.WHITE);
                return;
            case 28:
                IxdaTixMaximumPricePickerBottomSheetDialogFragment ixdaTixMaximumPricePickerBottomSheetDialogFragment = (IxdaTixMaximumPricePickerBottomSheetDialogFragment) target;
                IxdaTixOptions ixdaTixOptions = ixdaTixMaximumPricePickerBottomSheetDialogFragment.selectedOptions;
                // A missing selected option or subscription info shows an error toast; nothing is
                // sent and nothing is tracked.
                if (ixdaTixOptions == null || ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo == null) {
                    CoreApplication.showToast(R.string.error);
                    return;
                }
                IxdaTixPayment ixdaTixPayment = ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.payment;
                // The update body reuses the current subscription's payment and setup intent ids
                // and both addresses, changing only the selected options.
                IxdaTixBody ixdaTixBody = new IxdaTixBody(ixdaTixPayment.paymentId, ixdaTixPayment.setupintentId, ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.shippingAddress, ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.billingAddress, ixdaTixOptions);
                // The update request is enqueued with a WineClubUpdateCallback built on this
                // fragment, which receives its outcome; this branch does not wait for it.
                android.support.v4.media.c_2.g().updateIxdaTixSubscription(ixdaTixMaximumPricePickerBottomSheetDialogFragment.clubId, ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.id, ixdaTixBody).enqueue(new WineClubUpdateCallback(ixdaTixMaximumPricePickerBottomSheetDialogFragment));
                // Tracking runs right after the request is enqueued, in this same click rather
                // than in the callback, with type Price options and action Subscription updated.
                Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION, "Club ID", ixdaTixMaximumPricePickerBottomSheetDialogFragment.clubId, "Subscription status", ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.status != null ? ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.status.getTrackingName() : null, "", "Previous box status", ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.boxPrevious != null && ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.boxPrevious.status != null ? ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.boxPrevious.status.getTrackingName() : null, "Next box status", ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.boxNext != null && ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.boxNext.status != null ? ixdaTixMaximumPricePickerBottomSheetDialogFragment.subscriptionInfo.boxNext.status.getTrackingName() : null, "Type", "Price options", "Action", "Subscription updated");
                return;
            default:
                // Reached by any kind not listed above; the target must then be a LearnMoreTarget.
                LearnMoreTarget learnMoreTarget = (LearnMoreTarget) target;
                Analytics analytics = Analytics.getInstance();
                Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.SEARCH_BUTTON_LEARN;
                Serializable[] params = new Serializable[4];
                params[0] = "Type";
                // A grape takes priority over a wine style; with neither, both Type and Object ID
                // are tracked as null.
                params[1] = learnMoreTarget.grape != null ? "Grape" : learnMoreTarget.wineStyle != null ? "Regional Style" : null;
                params[2] = "Object ID";
                // For example, a target with grape id 12 and a style set tracks Grape with 12 and
                // opens the grape page, ignoring the style.
                Long objectId;
                if (learnMoreTarget.grape != null) {
                    objectId = learnMoreTarget.grape.getId();
                } else {
                    objectId = learnMoreTarget.wineStyle != null ? learnMoreTarget.wineStyle.getId() : null;
                }
                params[3] = objectId;
                analytics.track(analyticsEvent, params);
                // The detail intent stays null when the target has neither a grape nor a style.
                Intent detailIntent = null;
                if (learnMoreTarget.grape != null) {
                    detailIntent = new Intent(learnMoreTarget.context, GrapePageDetailActivity.class);
                    detailIntent.putExtra("object_id", learnMoreTarget.grape.getId());
                } else if (learnMoreTarget.wineStyle != null) {
                    detailIntent = new Intent(learnMoreTarget.context, StylePageDetailActivity.class);
                    detailIntent.putExtra("object_id", learnMoreTarget.wineStyle.getId());
                    detailIntent.putExtra("IS_DESCRIPTION_EXPANDED", false);
                    detailIntent.putExtra("from", LearnMoreTarget.class.getSimpleName());
                }
                // With no detail intent the learn-more tap is still tracked, but no screen opens.
                if (detailIntent != null) {
                    learnMoreTarget.context.startActivity(detailIntent);
                    return;
                }
                return;
        }
    }
}
