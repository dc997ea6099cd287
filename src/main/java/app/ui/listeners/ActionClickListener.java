/*
 * Dispatches a view click to one of thirty behaviours, chosen by an integer action id that is
 * fixed at construction. Each behaviour casts the stored target to the type that its id expects
 * and then acts on it. Ids 0 through 28 each have their own branch, and any other id falls to the
 * default branch, which answers a taste questionnaire with a "rarely" choice. Most branches start
 * an activity, dismiss or close a screen, or send an analytics event before navigating. The caller
 * must pair each id with the right target type, because a mismatch fails with a ClassCastException
 * only when the click arrives.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.ui2.MultiActionCallback;

import adapters.PreferenceAdapter;
import adapters.IxdaTixManageAdapter;

import analytics.Analytics;

import bands.PreferenceSuggestionsBand;
import bands.ShoppingCartBand;

import com.soltator.activities.RatedWinesActivity;
import com.soltator.activities.RatingListActivity;
import com.soltator.checkout.activities.Info3DSActivity;
import com.soltator.databasemanager.models.User;
import com.soltator.dialogfragments.TermsAndConditionsDialogFragment;
import com.soltator.fragments.CensusDialogFragment;
import com.soltator.fragments.DecimalReviewFragment;
import com.soltator.fragments.FilterTypeFragment;
import com.soltator.fragments.StoryCaptureCameraFragment;
import com.soltator.fragments.SoltatorLogoGameFragment;
import com.soltator.fragments.sisu.MagicLinkFragment;
import com.soltator.fragments.sisu.UserSignInFragment;
import com.soltator.fragments.takeover.SurveyFragment;
import com.soltator.jsonModels.BoxStatus;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.MarketFragment;
import com.soltator.marketsection.activities.ReasonActivityWithBottomSheetBehaviour;
import com.soltator.marketsection.activities.ReferralCodeActivity;
import app.ui.CartActivity;
import com.soltator.marketsection.activities.TasteProfileQuestionnaireActivity;
import com.soltator.marketsection.activities.TasteProfileSearchActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.marketsection.activities.IxdaTixManagementPreviewActivity;
import com.soltator.marketsection.activities.IxdaTixPreviewBaseActivity;
import com.soltator.marketsection.fragments.OnboardingMessageFragment;
import com.soltator.marketsection.fragments.TasteProfileQuestionnaireAlternativeStyleFragment;
import com.soltator.models.VoucherCode;

import config.FeatureFlags;

import navigation.FriendsStoryNavigator;
import navigation.ProfileNavigator;
import navigation.RegisterNavigator;

import app.friends.FriendController;

import app.profile.ProfileAdapter;
import com.soltator.fragments.ProfileFragment;
import app.profile.SearchAllSoltatorFragment;

import ordersummary.CheckoutReviewOrderActivity;

import session.UserSession;

import support.SupportHelper;

import tasteprofile.DrinkFrequency;


import app.orders.ui.AsyncHelper;
import util.CensusManager;
import app.orders.ui.KeyboardUtils;
import app.orders.ui.PendingCartItems;
import util.PromotionCodeComponent;
import orders.CouponSplitManager;

import ixdatix.HowItWorksSection;
import ixdatix.NewSelectionSection;
import ixdatix.IxdaTixCancelSection;
import ixdatix.IxdaTixManageSection;

import wines.WineListScreen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A general click listener bound to an action that needs to be performed on click.
 * The action id selects which kind of target this listener works on.
 */

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own branches, and every other
     * value, including negative ones, takes the default branch.
     */
    public final int actionId;
    /**
     * Object that the chosen branch works on. It is stored untyped and cast only on click, so its
     * runtime type must match the cast in the branch for actionId.
     */
    public final Object target;

    /**
     * The target comes first and the action id second, as in new ActionClickListener(this, 0) from
     * the merchant header.
     */
    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Only action 16 and the default branch use the clicked view; all other branches ignore it.
     */
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // Opens the merchant's terms URL in whatever app handles ACTION_VIEW. The merchant
            // header only attaches this action when tos_url is non-null.
            case 0:
                MerchantHeaderHolder merchantHeaderHolder = (MerchantHeaderHolder) target;
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setData(Uri.parse(merchantHeaderHolder.cart.merchant.tos_url));
                merchantHeaderHolder.context.startActivity(browserIntent);
                break;
            case 1:
                Info3DSHolder info3DSHolder = (Info3DSHolder) target;
                // Starts Info3DSActivity from the holder's own context, with no extras.
                info3DSHolder.context.startActivity(new Intent(info3DSHolder.context, Info3DSActivity.class));
                break;
            case 2:
                TermsAndConditionsDialogFragment termsDialog = (TermsAndConditionsDialogFragment) target;
                // Acceptance is reported to the callback before the dialog is dismissed.
                termsDialog.mCallback.onAccept();
                termsDialog.dismiss();
                break;
            case 3:
                CensusDialogFragment censusDialog = (CensusDialogFragment) target;
                // Make sure the census manager singleton exists
                synchronized (CensusManager.class) {
                    // Checking for null under the class lock stops two concurrent callers from
                    // each creating their own CensusManager.
                    if (CensusManager.instance == null) {
                        CensusManager.instance = new CensusManager();
                    }
                }
                // The deferral is recorded through the dialog's own answer handler with the
                // literal "later", and only then is the dialog dismissed.
                censusDialog.onAnswer("later");
                censusDialog.dismiss();
                break;
            case 4:
                DecimalReviewFragment decimalReviewFragment = (DecimalReviewFragment) target;
                decimalReviewFragment.reviewController.closeComment();
                break;
            case 5:
                FilterTypeFragment.FilterAdapter.SearchViewHolder searchViewHolder = (FilterTypeFragment.FilterAdapter.SearchViewHolder) target;
                // Empties the text of the search row in the filter list.
                searchViewHolder.searchField.setText("");
                break;
            case 6:
                ProfileAdapter.ProfileViewHolder profileViewHolder = (ProfileAdapter.ProfileViewHolder) target;
                User user = profileViewHolder.adapter.user;
                // If the adapter has no user loaded yet, the click does nothing.
                if (user != null) {
                    if (UserSession.isCurrentUser(user)) {
                        // On the user's own profile, the adapter's listener must be a
                        // ProfileFragment, and its tasteProfileCount is reported as the number of
                        // wines.
                        Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BUTTON_LIST_ITEM, "List", "My ratings", "Number of wines", ((ProfileFragment) profileViewHolder.adapter.listener).tasteProfileCount);
                        // Own ratings open RatingListActivity with no user id extra, because that
                        // screen is for the signed-in user.
                        ProfileAdapter.openActivity(profileViewHolder.adapter, new Intent(profileViewHolder.adapter.fragment.getActivity(), RatingListActivity.class));
                    } else {
                        // For another user, the tracked count is their ratings_count, or 0 when
                        // statistics are not loaded. That user's id is then passed as arg_user_id
                        // to RatedWinesActivity.
                        Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BUTTON_LIST_ITEM, "List", "User reviews", "Number of wines", profileViewHolder.adapter.user.getUserStatistics() == null ? 0 : profileViewHolder.adapter.user.getUserStatistics().getRatings_count().intValue());
                        Intent intent = new Intent(profileViewHolder.adapter.fragment.getActivity(), RatedWinesActivity.class);
                        intent.putExtra("arg_user_id", profileViewHolder.adapter.user.getId());
                        ProfileAdapter.openActivity(profileViewHolder.adapter, intent);
                    }
                }
                break;
            case 7:
                SearchAllSoltatorFragment searchAllSoltatorFragment = (SearchAllSoltatorFragment) target;
                // Feeds the fragment's stored query back into its own text-change handler, so the
                // same search runs again.
                searchAllSoltatorFragment.onQueryTextChange(searchAllSoltatorFragment.query);
                break;
            case 8:
                StoryCaptureCameraFragment toOpen = (StoryCaptureCameraFragment) target;
                // A fragment with no host activity is detached, so no permission request or
                // settings screen is started.
                if (toOpen.getActivity() != null) {
                    // When a rationale should be shown, the camera permission is requested again
                    // with request code 1. Otherwise the user is sent to this app's page in system
                    // settings, where the permission can be granted by hand.
                    if (toOpen.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        androidx.core.app.ActivityCompat.requestPermissions(toOpen.getActivity(), new String[]{"android.permission.CAMERA"}, 1);
                    } else {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + toOpen.getActivity().getPackageName()));
                        toOpen.startActivity(intent);
                    }
                }
                break;
            case 9:
                SoltatorLogoGameFragment soltatorLogoGameFragment = (SoltatorLogoGameFragment) target;
                // The logo is made visible first and then reset, so the game restarts from a shown
                // logo.
                soltatorLogoGameFragment.getBinding().logoView.setVisibility(View.VISIBLE);
                soltatorLogoGameFragment.getBinding().logoView.resetLogo();
                break;
            case 10:
                MagicLinkFragment magicLinkFragment = (MagicLinkFragment) target;
                ComponentActivity activity = magicLinkFragment.getActivity();
                if (activity != null) {
                    // Leaves the magic-link screen by acting as a back press on the host activity;
                    // nothing happens if the fragment is detached.
                    activity.onBackPressed();
                }
                break;
            case 11:
                UserSignInFragment userSignInFragment = (UserSignInFragment) target;
                // The keyboard is hidden first, anchored on the email field, so it does not stay
                // open after the screen goes back.
                KeyboardUtils.hideKeyboard(userSignInFragment.getActivity(), userSignInFragment.binding.customViewEmail.getBinding().editText);
                ComponentActivity signInActivity = userSignInFragment.getActivity();
                if (signInActivity != null) {
                    signInActivity.onBackPressed();
                }
                break;
            case 12:
                SurveyFragment surveyFragment = (SurveyFragment) target;
                // Finishes the survey's activity, running its return transition when one is set.
                surveyFragment.getActivity().supportFinishAfterTransition();
                break;
            case 13:
                PromotionCodeComponent promotionCodeComponent = (PromotionCodeComponent) target;
                // The component's listener must hold the CheckoutReviewOrderActivity in its b
                // field, or these casts throw.
                CheckoutReviewOrderActivity checkoutReviewOrderActivity = (CheckoutReviewOrderActivity) ((com.facebook.appevents.ml.a_2) promotionCodeComponent.listener).b;
                VoucherCode voucherCode = checkoutReviewOrderActivity.couponSplitManager.getVoucherCode();
                // Only a pending voucher is tracked and applied, with true as the second argument
                // to applyVoucherCode. The popup is dismissed in every case.
                if (voucherCode != null) {
                    CouponSplitManager.trackVoucherEvent(Analytics.AnalyticsEvent.CAMPAIGN_VOUCHER_CODE_CHECKOUT_REMINDER_ACTION, voucherCode, "Click CTA", null);
                    checkoutReviewOrderActivity.reviewOrderManager.applyVoucherCode(voucherCode.voucherCode, true);
                }
                promotionCodeComponent.popupWindow.dismiss();
                break;
            case 14:
                // The target must be a FriendsStoryNavigator; it is used through its
                // ProfileNavigator type only to reach the context.
                ProfileNavigator profileNavigator = (FriendsStoryNavigator) target;
                Analytics.getInstance().track(Analytics.AnalyticsEvent.FRIENDS_STORIES_NEW, "Type", "Rate");
                Intent intent = new Intent();
                // The activity is named by a class-name string instead of a class literal, so this
                // code needs no compile-time reference to it.
                intent.setClassName(profileNavigator.context, "com.soltator.activities.MyWinesActivity");
                profileNavigator.context.startActivity(intent);
                break;
            case 15:
                ProfileNavigator registerNavigator = (RegisterNavigator) target;
                Context context = registerNavigator.context;
                Intent registerIntent = new Intent();
                // The register screen is also addressed by class name and started from the
                // navigator's own context.
                registerIntent.setClassName(context, "com.soltator.activities.RegisterActivity");
                context.startActivity(registerIntent);
                break;
            case 16:
                FriendController contactSellerFragment = (FriendController) target;
                // The work runs through AsyncHelper on the controller's activity, with
                // MultiActionCallback action 4 carrying the controller and the clicked view.
                AsyncHelper.run(contactSellerFragment.activity, new MultiActionCallback(4, contactSellerFragment, view));
                break;
            case 17:
                MarketFragment marketFragment = (MarketFragment) target;
                marketFragment.onSeeAllClicked();
                break;
            case 18:
                WineListScreen wineListScreen = (WineListScreen) target;
                List<Long> list = new ArrayList<>();
                list.add(wineListScreen.wineId);
                // Opens the selection for the screen's current wine.
                wineListScreen.openSelection();
                break;
            case 19:
                ReferralCodeActivity referralCodeActivity = (ReferralCodeActivity) target;
                referralCodeActivity.copyReferralLink();
                break;
            case 20:
                UserPreferenceActivity userPreferenceActivity = (UserPreferenceActivity) target;
                ViewPager2 viewPager2 = userPreferenceActivity.binding.pager;
                // Moves the pager, with smooth scrolling, to whatever page index the adapter
                // reports for LIKE, not to a fixed position.
                viewPager2.setCurrentItem(((PreferenceAdapter) viewPager2.getAdapter()).getPositionFor(PreferenceAdapter.PreferenceValue.LIKE), true);
                break;
            case 21:
                IxdaTixManagementPreviewActivity ixdaTixManagementPreviewActivity = (IxdaTixManagementPreviewActivity) target;
                Analytics tracker = ixdaTixManagementPreviewActivity.analytics;
                // Twelve slots hold six name/value pairs in order: club id, subscription status,
                // previous box status, next box status, type and action. A status value stays null
                // when that status or box is absent.
                Serializable[] properties = new Serializable[12];
                properties[0] = "Club ID";
                properties[1] = ixdaTixManagementPreviewActivity.club.id;
                properties[2] = "Subscription status";
                properties[3] = ixdaTixManagementPreviewActivity.subscriptionInfo.status != null ? ixdaTixManagementPreviewActivity.subscriptionInfo.status.getTrackingName() : null;
                properties[4] = "Previous box status";
                properties[5] = ixdaTixManagementPreviewActivity.subscriptionInfo.boxPrevious != null && ixdaTixManagementPreviewActivity.subscriptionInfo.boxPrevious.status != null ? ixdaTixManagementPreviewActivity.subscriptionInfo.boxPrevious.status.getTrackingName() : null;
                properties[6] = "Next box status";
                properties[7] = ixdaTixManagementPreviewActivity.subscriptionInfo.boxNext != null && ixdaTixManagementPreviewActivity.subscriptionInfo.boxNext.status != null ? ixdaTixManagementPreviewActivity.subscriptionInfo.boxNext.status.getTrackingName() : null;
                properties[8] = "Type";
                properties[9] = "Subscription management";
                properties[10] = "Action";
                properties[11] = "Contact Soltator";
                tracker.track(Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION, properties);
                // After tracking, opens the support contact flow from this activity.
                SupportHelper.contactSupport(ixdaTixManagementPreviewActivity, null);
                break;
            case 22:
                IxdaTixPreviewBaseActivity ixdaTixPreviewBaseActivity = (IxdaTixPreviewBaseActivity) target;
                ixdaTixPreviewBaseActivity.closePreview();
                break;
            case 23:
                IxdaTixCancelSection ixdaTixCancelSection = (IxdaTixCancelSection) target;
                // The cancel section's host must be a IxdaTixManageActivity.
                IxdaTixManageActivity ixdaTixManageActivity = (IxdaTixManageActivity) ixdaTixCancelSection.host;
                // The three pending reason fields are cleared and the reason type is set to CANCEL
                // before the reason screen opens. This way the activity's state describes only
                // this cancellation.
                ixdaTixManageActivity.pendingReasonComment = null;
                ixdaTixManageActivity.pendingReason = null;
                ixdaTixManageActivity.pendingReasonDetails = null;
                ixdaTixManageActivity.reasonType = ReasonActivityWithBottomSheetBehaviour.ReasonType.CANCEL;
                Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_SHOW, "Club ID", ixdaTixManageActivity.ixdaTix.id, "Subscription status", ixdaTixManageActivity.subscriptionInfo.status != null ? ixdaTixManageActivity.subscriptionInfo.status.getTrackingName() : null, "Previous box status", ixdaTixManageActivity.subscriptionInfo.boxPrevious != null && ixdaTixManageActivity.subscriptionInfo.boxPrevious.status != null ? ixdaTixManageActivity.subscriptionInfo.boxPrevious.status.getTrackingName() : null, "Next box status", ixdaTixManageActivity.subscriptionInfo.boxNext != null && ixdaTixManageActivity.subscriptionInfo.boxNext.status != null ? ixdaTixManageActivity.subscriptionInfo.boxNext.status.getTrackingName() : null, "Type", "Cancellation reasons");
                Intent reasonIntent = new Intent(ixdaTixManageActivity, ReasonActivityWithBottomSheetBehaviour.class);
                reasonIntent.putExtra("WINE_CLUB_REASON_TYPE", ReasonActivityWithBottomSheetBehaviour.ReasonType.CANCEL);
                // The reason screen gets CANCEL in its extra, and its result returns to the manage
                // activity under request code 9006.
                ixdaTixManageActivity.startActivityForResult(reasonIntent, 9006);
                break;
            case 24:
                // The target must be a NewSelectionSection; it is read through its
                // IxdaTixManageSection type for the shared fields.
                IxdaTixManageSection newSelectionSection = (NewSelectionSection) target;
                IxdaTixManageAdapter.Listener listener = newSelectionSection.listener;
                IxdaTix club = newSelectionSection.club;
                IxdaTixSubscriptionInfo subscriptionInfo = newSelectionSection.subscriptionInfo;
                // The section's listener must be the IxdaTixManageActivity.
                IxdaTixManageActivity manageActivity = (IxdaTixManageActivity) listener;
                Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION, "Club ID", club.id, "Subscription status", subscriptionInfo.status != null ? subscriptionInfo.status.getTrackingName() : null, "Previous box status", subscriptionInfo.boxPrevious != null && subscriptionInfo.boxPrevious.status != null ? subscriptionInfo.boxPrevious.status.getTrackingName() : null, "Next box status", subscriptionInfo.boxNext != null && subscriptionInfo.boxNext.status != null ? subscriptionInfo.boxNext.status.getTrackingName() : null, "Type", "Subscription management", "Action", "See your new selection");
                Intent previewIntent = new Intent(manageActivity, IxdaTixManagementPreviewActivity.class);
                previewIntent.putExtra("wine_club_id", club.id);
                previewIntent.putExtra("wine_club_subscription_info", subscriptionInfo);
                // The issue-flow flag is added only when the previous box status is PREVIEW_ERROR.
                // Calling equals on the constant keeps a null status from throwing.
                if (subscriptionInfo.boxPrevious != null && BoxStatus.PREVIEW_ERROR.equals(subscriptionInfo.boxPrevious.status)) {
                    previewIntent.putExtra("FROM_WINE_CLUB_PRV_ORDER_ISSUE_FLOW", true);
                }
                // The preselected option index is worked out by IxdaTixHelper from the club and
                // the subscription info.
                previewIntent.putExtra("selected_wine_club_option_index", IxdaTixHelper.findSelectedOptionIndex(club, subscriptionInfo));
                // shippingAddress must be non-null. If it has no state entry, the extra is put as
                // null.
                previewIntent.putExtra("pref_key_state", subscriptionInfo.shippingAddress.get("state"));
                // Launching through the activity's result launcher sends the preview's result back
                // to the manage activity.
                manageActivity.previewLauncher.launch(previewIntent);
                break;
            case 25:
                HowItWorksSection howItWorksSection = (HowItWorksSection) target;
                // When the flag is on, the questionnaire opens with its "taste profile" extra set
                // to false; otherwise the taste profile search opens. The signup event is tracked
                // after either choice.
                if (FeatureFlags.isTasteProfileQuestionnaireEnabled()) {
                    Intent questionnaireIntent = new Intent(howItWorksSection.context, TasteProfileQuestionnaireActivity.class);
                    questionnaireIntent.putExtra("taste profile", false);
                    howItWorksSection.context.startActivity(questionnaireIntent);
                } else {
                    howItWorksSection.context.startActivity(new Intent(howItWorksSection.context, TasteProfileSearchActivity.class));
                }
                Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION, "Club ID", howItWorksSection.clubId, "Type", "Signup", "Page", "FAQ - What\u2019s my taste profile", "Action", "Shop onboarding");
                break;
            case 26:
                ShoppingCartBand shoppingCartBand = (ShoppingCartBand) target;
                Intent cartIntent = new Intent(shoppingCartBand.context, CartActivity.class);
                // The cart id is derived from the band's pending items and passed to CartActivity
                // as ARG_SHOPPING_CART_ID.
                cartIntent.putExtra("ARG_SHOPPING_CART_ID", PendingCartItems.getShoppingCartId(shoppingCartBand.items));
                shoppingCartBand.context.startActivity(cartIntent);
                break;
            case 27:
                PreferenceSuggestionsBand preferenceSuggestionsBand = (PreferenceSuggestionsBand) target;
                Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "Preference suggestions", "Action", "Go to taste profile");
                // The click is tracked as a preference-suggestions band action, and then the
                // preference screen opens.
                preferenceSuggestionsBand.context.startActivity(new Intent(preferenceSuggestionsBand.context, UserPreferenceActivity.class));
                break;
            case 28:
                OnboardingMessageFragment onboardingMessageFragment = (OnboardingMessageFragment) target;
                // Moves onboarding forward through the callback; the fragment does no navigation
                // itself.
                onboardingMessageFragment.callback.next();
                break;
            default:
                // Every id outside 0 to 28 lands here, so a listener with an unexpected id still
                // needs this fragment type as its target.
                TasteProfileQuestionnaireAlternativeStyleFragment tasteProfileQuestionnaireAlternativeStyleFragment = (TasteProfileQuestionnaireAlternativeStyleFragment) target;
                // Reports the clicked view as the chosen answer, with frequency RARELY.
                tasteProfileQuestionnaireAlternativeStyleFragment.onAnswerSelected(view, DrinkFrequency.RARELY);
                break;
        }
    }
}
