/*
 * Routes a click to one of ten actions chosen by an integer code fixed at construction, casting a
 * single untyped target to the type each branch needs. Codes 0 through 8 have their own branches,
 * and any other value falls to the default, which opens the all-reviews screen. Branches open
 * activities (some for a result), show a dialog, record analytics, or pass an answer to a
 * questionnaire fragment. The creator must pair code and target type correctly, because a mismatch
 * only throws a ClassCastException when the view is clicked.
 */
package app.ixdatix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.soltator.activities.AllReviewActivity;
import com.soltator.activities.CapturePostPhotoActivity;
import com.soltator.activities.WineDetailsActivity;
import com.soltator.dialogfragments.DrinkingWindowDialogFragment;
import com.soltator.jsonModels.BoxStatus;
import com.soltator.jsonModels.SubscriptionStatus;
import com.soltator.jsonModels.IxdaTixBox;
import com.soltator.marketsection.activities.ReasonActivityWithBottomSheetBehaviour;
import com.soltator.marketsection.activities.RegionPageDetailActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.marketsection.fragments.TasteProfileQuestionnaireAlternativeStyleFragment;
import com.soltator.marketsection.fragments.TasteProfileQuestionnaireCompleteFragment;
import com.soltator.marketsection.fragments.TasteProfileQuestionnairePreferredStyleFragment;
import com.soltator.settings.ProfileSettingsFragment;
import com.soltator.wine_adventure.activities.WineAdventureActivity;

import java.io.Serializable;
import java.util.Calendar;

import adventure.AdventureDetailActivity;
import analytics.Analytics;
import app.orders.ui.PageSource;
import jp.wasabeef.blurry.Blurry;
import discover.RegionCard;
import reviews.ReviewsHost;
import reviews.ReviewsSection;
import support.SupportHelper;
import tasteprofile.DrinkFrequency;
import tasteprofile.WineColor;
import vintage.VintageActionsFragment;

/**
 * Same shape as ClickActionHandler but with its own numbering, so one code means different actions
 * in the two classes: 0 here starts skipping a delivery, while 0 there opens the price picker.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int actionType;
    /**
     * Cast per branch; code 5, for example, needs a View whose context is an Activity.
     */
    public final Object target;

    public ClickRouter(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: {
                // The banner's listener must be the IxdaTixManageActivity, because its reason
                // fields and subscription info are written and read below.
                IxdaTixManageActivity manageActivity = (IxdaTixManageActivity) ((IxdaTixBannerBase) target).listener;
                // Code 0: the three pending reason fields are cleared and the type set to SKIP
                // before launching, so no reason from an earlier run stays pending for this skip.
                manageActivity.pendingReason = null;
                manageActivity.pendingReasonComment = null;
                manageActivity.pendingReasonDetails = null;
                manageActivity.reasonType = ReasonActivityWithBottomSheetBehaviour.ReasonType.SKIP;
                Analytics analytics = Analytics.getInstance();
                Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_SHOW;
                String clubIdLabel = "Club ID";
                Serializable clubId = manageActivity.ixdaTix.id;
                String subscriptionStatusLabel = "Subscription status";
                SubscriptionStatus subscriptionStatus = manageActivity.subscriptionInfo.status;
                // Each status becomes its tracking name or null, and a missing previous or next
                // box also yields null instead of throwing.
                String subscriptionStatusName = subscriptionStatus != null ? subscriptionStatus.getTrackingName() : null;
                String previousBoxLabel = "Previous box status";
                IxdaTixBox previousBox = manageActivity.subscriptionInfo.boxPrevious;
                BoxStatus previousBoxStatus = previousBox != null ? previousBox.status : null;
                String previousBoxStatusName = previousBoxStatus != null
                        ? previousBoxStatus.getTrackingName() : null;
                String nextBoxLabel = "Next box status";
                IxdaTixBox nextBox = manageActivity.subscriptionInfo.boxNext;
                BoxStatus nextBoxStatus = nextBox != null ? nextBox.status : null;
                // Arguments alternate label and value, ending with Type set to Skipping reasons.
                analytics.track(event, clubIdLabel, clubId, subscriptionStatusLabel, subscriptionStatusName,
                        previousBoxLabel, previousBoxStatusName, nextBoxLabel, nextBoxStatus != null
                        ? nextBoxStatus.getTrackingName() : null, "Type", "Skipping reasons");
                Intent reasonIntent = new Intent((Context) manageActivity,
                        ReasonActivityWithBottomSheetBehaviour.class);
                reasonIntent.putExtra("WINE_CLUB_REASON_TYPE", manageActivity.reasonType);
                // Started from the manage activity with request code 9006, so the result is
                // delivered to that activity, together with the SKIP type set above.
                manageActivity.startActivityForResult(reasonIntent, 9006);
                return;
            }
            case 1: {
                // Code 1: the region page receives the region id under "object_id".
                RegionCard regionCard = (RegionCard) this.target;
                Intent intent = new Intent(regionCard.context, RegionPageDetailActivity.class);
                intent.putExtra("object_id", regionCard.region.getId());
                regionCard.context.startActivity(intent);
                return;
            }
            case 2: {
                ((TasteProfileQuestionnaireAlternativeStyleFragment) this.target).onAnswerSelected(view,
                        DrinkFrequency.OFTEN);
                return;
            }
            case 3: {
                TasteProfileQuestionnaireCompleteFragment completeFragment = (TasteProfileQuestionnaireCompleteFragment) this.target;
                // Code 3: the success-page event is tracked before the preference screen is
                // started from the fragment.
                Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ONBOARDING_ACTION, "Action", "Taste profile", "Type", "Success page");
                completeFragment.startActivity(new Intent(completeFragment.getActivity(), UserPreferenceActivity.class));
                return;
            }
            case 4: {
                TasteProfileQuestionnairePreferredStyleFragment preferredStyleFragment = (TasteProfileQuestionnairePreferredStyleFragment) this.target;
                // Code 4: this option answers the preferred-colour question with rosé.
                preferredStyleFragment.onAnswerSelected(view, WineColor.ROSE);
                return;
            }
            case 5: {
                // Code 5: the target view's context must itself be an Activity; a context that
                // only wraps an Activity fails the cast.
                SupportHelper.contactSupport((Activity) ((View) this.target).getContext(), null);
                return;
            }
            case 6: {
                ProfileSettingsFragment settingsFragment = (ProfileSettingsFragment) this.target;
                Intent photoIntent = new Intent(settingsFragment.getActivity(), CapturePostPhotoActivity.class);
                // Code 6: the photo screen is told it was opened from settings, and the crop ratio
                // extras are 3 by 1; for example, a 900-pixel-wide crop would be 300 pixels tall.
                photoIntent.putExtra("FROM_SCREEN", PageSource.SETTINGS);
                photoIntent.putExtra("CROP_ASPECT_RATIO_X", 3.0f);
                photoIntent.putExtra("CROP_ASPECT_RATIO_Y", 1.0f);
                // Started from the fragment rather than from its activity, so the result with
                // request code 9009 is delivered to the fragment.
                settingsFragment.startActivityForResult(photoIntent, 9009);
                return;
            }
            case 7: {
                AdventureDetailActivity adventureActivity = (AdventureDetailActivity) this.target;
                // Code 7: the cover must hold a BitmapDrawable or nothing. With no drawable the
                // blur is skipped, but the adventure still opens.
                BitmapDrawable drawable = (BitmapDrawable) adventureActivity.coverImage.getDrawable();
                if (drawable != null) {
                    Context context = adventureActivity.coverImage.getContext();
                    new View(context).setTag("a");
                    // The blur uses radius 10 and sampling 2, and its output is written back into
                    // the same cover image view.
                    Blurry.Composer blurOptions = Blurry.with(context);
                    blurOptions.radius(10);
                    blurOptions.sampling(2);
                    Bitmap bitmap = drawable.getBitmap();
                    blurOptions.from(bitmap).into(adventureActivity.coverImage);
                }
                Intent adventureIntent = new Intent(adventureActivity, WineAdventureActivity.class);
                // The id is read through userAdventure.adventure, so both must be set when the
                // cover is clicked.
                adventureIntent.putExtra("ARG_ADVENTURE_ID", adventureActivity.userAdventure.adventure.id);
                adventureActivity.startActivity(adventureIntent);
                return;
            }
            case 8: {
                VintageActionsFragment controller = (VintageActionsFragment) this.target;
                // Code 8: any dialog already shown under the same tag is removed in the same
                // transaction that shows the new one, so only one drinking-window dialog is open
                // at a time.
                FragmentManager fragmentManager = controller.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment existingDialog = controller.getActivity()
                        .getSupportFragmentManager()
                        .findFragmentByTag("DrinkingWindowDialogFragment");
                if (existingDialog != null) {
                    transaction.remove(existingDialog);
                }
                // Because the transaction is on the back stack, popping the back stack reverses it
                // as a whole.
                transaction.addToBackStack(null);
                int startYear = 0;
                int endYear = 0;
                // A stored drinking window is used when present. Otherwise the default spans the
                // two years before the current one: a current year Y gives start Y-2 and end Y-1.
                if (controller.userVintage != null && controller.userVintage.getDrinkingWindow() != null) {
                    startYear = controller.userVintage.getDrinkingWindow().getStart_year();
                    endYear = controller.userVintage.getDrinkingWindow().getEnd_year();
                } else {
                    endYear = Calendar.getInstance().get(Calendar.YEAR);
                    startYear = endYear - 2;
                    endYear -= 1;
                }
                DrinkingWindowDialogFragment.newInstance(startYear, endYear)
                        .show(transaction, "DrinkingWindowDialogFragment");
                // The event is recorded when the dialog opens, whether or not a window is saved
                // afterwards.
                Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_BUTTON_ADD_DRINKING_WINDOW);
                return;
            }
            default: {
                // Default branch: any code outside 0 to 8 ends here, and the target must be a
                // ReviewsSection.
                ReviewsSection reviewsSection = (ReviewsSection) this.target;
                ReviewsHost host = reviewsSection.host;
                Long localUserVintageId = reviewsSection.localUserVintageId;
                Long vintageId = reviewsSection.vintageId;
                Long labelId = reviewsSection.labelId;
                Bundle bundle = new Bundle();
                // Each of the three ids is optional and written only when non-null, so the reviews
                // screen may receive any subset of them.
                if (localUserVintageId != null) {
                    bundle.putLong("LOCAL_USER_VINTAGE_ID", localUserVintageId);
                }
                if (vintageId != null) {
                    bundle.putLong("VINTAGE_ID", vintageId);
                }
                if (labelId != null) {
                    bundle.putLong("LABEL_ID", labelId);
                }
                // The host must be a WineDetailsActivity. Results return under code 20011.
                WineDetailsActivity hostActivity = (WineDetailsActivity) host;
                Intent reviewsIntent = new Intent(hostActivity, AllReviewActivity.class);
                reviewsIntent.putExtras(bundle);
                hostActivity.startActivityForResult(reviewsIntent, 20011);
                return;
            }
        }
    }
}
