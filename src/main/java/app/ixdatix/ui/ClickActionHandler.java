/*
 * Routes a click to one of fourteen actions chosen by an integer code fixed at construction, with
 * one untyped target supplying everything the action needs. onClick switches on the code, casts
 * the target to the type that branch expects, and then opens a screen or dialog, posts an event,
 * records analytics, or changes state on the target. Codes 0 through 12 each have their own
 * branch, and every other value, negative ones included, falls to the default branch, which opens
 * the friends' reviews screen. Whoever creates the listener must pair each code with a target of
 * the matching type, because a mismatch only surfaces as a ClassCastException when the view is
 * clicked.
 */
package app.ixdatix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soltator.activities.FriendsReviewActivity;
import com.soltator.activities.WineDetailsActivity;
import com.soltator.databasemanager.othermodels.Progress;
import com.soltator.databasemanager.models.UserAdventure;
import com.soltator.jsonModels.WineAdventure.ProgressBackend;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.activities.OrderHistoryActivity;
import com.soltator.marketsection.activities.ReferralCodeActivity;
import com.soltator.marketsection.activities.StylePageDetailActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.marketsection.activities.IxdaTixPreviewActivity;
import com.soltator.marketsection.fragments.TasteProfileQuestionnairePreferredStyleFragment;
import com.soltator.marketsection.fragments.IxdaTixMaximumPricePickerBottomSheetDialogFragment;
import com.soltator.views.AnimationUtils;
import com.soltator.wine_adventure.activities.MerchandizingFlurpActivity;

import app.market.sections.ReferralBand;
import app.market.sections.IxdaTixBannerHolder;

import adventure.AdventureDetailActivity;
import analytics.Analytics;
import app.orders.ui.SmartOrderHelper;
import adventures.AdventureManager;
import app.market.sections.LastCardSection;
import discover.ExpandableCard;
import discover.StyleCard;
import org.greenrobot.eventbus.EventBus;
import market.OrderTracking;
import recommendations.RecommendationsCard;
import reviews.FriendsReviewsSection;
import search.SearchEvent;
import support.SupportHelper;
import tasteprofile.WineColor;
import viewtypes.ItemViewType;

/**
 * Both fields are final, so an instance always performs the same action on the same object; to
 * change what a view does, attach a new listener.
 */
public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, and with it the type the target must have.
     */
    public final int actionType;
    /**
     * Held as Object and cast per branch: for example, code 4 needs an ExpandableCard.ViewHolder
     * and code 9 accepts any Context.
     */
    public final Object target;

    /**
     * The target comes first and the code second, the same order as ClickRouter's constructor.
     */
    public ClickActionHandler(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Each branch ends in its own return, so no branch falls through into the next.
        switch (actionType) {
            case 0: {
                // Code 0: the target is an IxdaTixPriceBinder, and its club id and current
                // subscription info reach the maximum-price picker only through the fragment
                // arguments.
                IxdaTixPriceBinder priceBinder = (IxdaTixPriceBinder) target;
                long clubId = priceBinder.club.id;
                IxdaTixSubscriptionInfo subscriptionInfo = priceBinder.subscriptionInfo;
                IxdaTixMaximumPricePickerBottomSheetDialogFragment pricePicker = new IxdaTixMaximumPricePickerBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("wine_club_id", clubId);
                // putSerializable requires IxdaTixSubscriptionInfo to be Serializable, and the
                // key, spaces included, must match exactly wherever the arguments are read back.
                bundle.putSerializable("wine club sub info", subscriptionInfo);
                pricePicker.setArguments(bundle);
                // The dialog goes into the hosting activity's support fragment manager under the
                // tag "Select Sub Price", so it can later be found by that tag.
                pricePicker.show(priceBinder.activity.getSupportFragmentManager(), "Select Sub Price");
                return;
            }
            case 1: {
                LastCardSection band = (LastCardSection) target;
                // Code 1: the search is opened indirectly by posting a SearchEvent on the default
                // EventBus. Whichever subscriber is registered reacts, and if none is registered,
                // only the analytics event below has an effect.
                EventBus.getDefault().post(new SearchEvent());

                // The band's position is sent so the event records where in the market list the
                // tapped band sat.
                Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "WE search", "Action", "Show me", "Position of the band", band.getPosition());
                return;
            }
            case 2: {
                IxdaTixSubscriptionFragment subscriptionFragment = (IxdaTixSubscriptionFragment) target;
                // Code 2: with no tracking id, the click does nothing at all, not even analytics.
                if (subscriptionFragment.trackingId != null) {
                    Analytics analytics = Analytics.getInstance();
                    // Each status is sent as its tracking name, or null when the status or its box
                    // is missing, so the event is still sent for a subscription without a previous
                    // or next box.
                    analytics.track(Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION,
                            "Club ID", subscriptionFragment.clubId,
                            "Subscription status", subscriptionFragment.subscriptionInfo.status != null ? subscriptionFragment.subscriptionInfo.status.getTrackingName() : null,
                            "Previous box status", subscriptionFragment.subscriptionInfo.boxPrevious != null && subscriptionFragment.subscriptionInfo.boxPrevious.status != null ? subscriptionFragment.subscriptionInfo.boxPrevious.status.getTrackingName() : null,
                            "Next box status", subscriptionFragment.subscriptionInfo.boxNext != null && subscriptionFragment.subscriptionInfo.boxNext.status != null ? subscriptionFragment.subscriptionInfo.boxNext.status.getTrackingName() : null,
                            "Type", "Subscription management",
                            "Action", "Track order");
                    String trackingId = subscriptionFragment.trackingId;
                    // The fragment's listener must be an IxdaTixManageActivity; it supplies both
                    // the availability check and the shipment list.
                    IxdaTixManageActivity manageActivity = (IxdaTixManageActivity) subscriptionFragment.listener;
                    // When tracking is not available, the click still records analytics but opens
                    // nothing.
                    if (manageActivity.isTrackingAvailable()) {
                        OrderTracking.openTracking(manageActivity, trackingId, manageActivity.shipmentInfo.shipments);
                    }
                }
                return;
            }
            case 3: {
                // Code 3: this is the contact button wired in IxdaTixBannerBase.createViewHolder.
                // The club id comes from the activity's ixdaTix, not from the banner's own club
                // field.
                IxdaTixBannerBase banner = (IxdaTixBannerBase) target;
                IxdaTixManageActivity manageActivity = (IxdaTixManageActivity) banner.listener;
                Analytics analytics = Analytics.getInstance();
                analytics.track(Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION,
                        "Club ID", manageActivity.ixdaTix.id,
                        "Subscription status", manageActivity.subscriptionInfo.status != null ? manageActivity.subscriptionInfo.status.getTrackingName() : null,
                        "Previous box status", manageActivity.subscriptionInfo.boxPrevious != null && manageActivity.subscriptionInfo.boxPrevious.status != null ? manageActivity.subscriptionInfo.boxPrevious.status.getTrackingName() : null,
                        "Next box status", manageActivity.subscriptionInfo.boxNext != null && manageActivity.subscriptionInfo.boxNext.status != null ? manageActivity.subscriptionInfo.boxNext.status.getTrackingName() : null,
                        "Type", "Subscription management",
                        "Action", "Contact Acme");
                // Support is opened only after the event is tracked, with the activity as context
                // and null as the second argument.
                SupportHelper.contactSupport(manageActivity, null);
                return;
            }
            case 4: {
                // Code 4: a tap on show-more is forwarded to the card's toggle view. Show-more is
                // then hidden and its listener removed, so it cannot fire a second time.
                ExpandableCard.ViewHolder holder = (ExpandableCard.ViewHolder) this.target;
                holder.toggleView.performClick();
                holder.showMoreView.setVisibility(View.GONE);
                holder.showMoreView.setOnClickListener(null);
                return;
            }
            case 5: {
                // Code 5: the style page receives the style id under "object_id", the same key
                // ClickRouter's code 1 uses for regions.
                StyleCard styleCard = (StyleCard) target;
                Intent styleIntent = new Intent(styleCard.context, StylePageDetailActivity.class);
                styleIntent.putExtra("object_id", styleCard.style.getId());
                styleCard.context.startActivity(styleIntent);
                return;
            }
            case 6: {
                ReferralBand band = (ReferralBand) target;
                // Code 6: the interaction is recorded against the referral banner view type and
                // the band's source before the referral screen opens.
                SmartOrderHelper.Interaction.LETS_DO_IT_BUTTON_TAPPED.applyTo(ItemViewType.REFERRAL_BANNER, band.source);

                band.activity.startActivity(new Intent(band.activity, ReferralCodeActivity.class));
                Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "Referral program", "Action", "Open");
                return;
            }
            case 7: {
                IxdaTixBannerHolder bannerHolder = (IxdaTixBannerHolder) target;
                // Code 7: as in code 6, the interaction is recorded first. The preview screen then
                // gets the club id under "wine_club_id", the key code 0 also uses for the price
                // picker.
                SmartOrderHelper.Interaction.SEE_YOUR_PREVIEW_BUTTON_TAPPED_OR_LEARN_MORE.applyTo(ItemViewType.WINE_CLUB_BANNER, bannerHolder.trackingSource);
                // The holder's first item must be the IxdaTix, or the cast throws.
                IxdaTix club = (IxdaTix) bannerHolder.getItem(0);
                Intent previewIntent = new Intent(bannerHolder.activity, IxdaTixPreviewActivity.class);
                previewIntent.putExtra("wine_club_id", club.id);
                bannerHolder.activity.startActivity(previewIntent);
                return;
            }
            case 8: {
                TasteProfileQuestionnairePreferredStyleFragment preferredStyleFragment = (TasteProfileQuestionnairePreferredStyleFragment) this.target;
                // Code 8: this option answers the preferred-colour question with sparkling and
                // passes the clicked view along with the answer.
                preferredStyleFragment.onAnswerSelected(view, WineColor.SPARKLING);
                return;
            }
            case 9: {
                // Code 9: the target may be any Context, not only an Activity.
                Context context = (Context) target;
                Analytics.getInstance().track(Analytics.AnalyticsEvent.ORDER_HISTORY_CARTS_OVERVIEW);
                Intent historyIntent = new Intent(context, OrderHistoryActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an order history screen
                // already in the task, instead of stacking a second one.
                historyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(historyIntent);
                return;
            }
            case 10: {
                MerchandizingFlurpActivity flurpActivity = (MerchandizingFlurpActivity) this.target;
                // Code 10: the click behaves exactly like the back action on the activity.
                flurpActivity.onBackPressed();
                return;
            }
            case 11: {
                AdventureDetailActivity adventureActivity = (AdventureDetailActivity) this.target;
                AdventureManager progressManager = AdventureManager.getInstance();
                UserAdventure adventure = adventureActivity.userAdventure;
                // Code 11: the adventure's progress is set to voted through the static
                // updateProgress. The voting controls are then hidden, first by the flag and then
                // by animating the vote view out.
                AdventureManager.updateProgress(adventure, new ProgressBackend(Progress.ProgressStatus.VOTED));
                adventureActivity.setVotingVisible(false);
                AnimationUtils.hideView(adventureActivity.voteView);
                return;
            }
            case 12: {
                RecommendationsCard card = (RecommendationsCard) this.target;
                Intent libraryIntent = new Intent();
                // Code 12: the library activity is named by a string resolved within
                // card.context's package, so renaming or moving that class fails only at run time,
                // with ActivityNotFoundException.
                libraryIntent.setClassName(card.context, "com.soltator.activities.WineAdventureLibraryActivity");
                card.context.startActivity(libraryIntent);
                Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BUTTON_LIST_ITEM, "List", "Adventure_library");
                return;
            }
            default: {
                // Default branch: reached for any code other than 0 to 12, and the target must be
                // a FriendsReviewsSection.
                FriendsReviewsSection section = (FriendsReviewsSection) this.target;
                Bundle bundle = new Bundle();
                Long localUserVintageId = section.localUserVintageId;
                // The local id is optional and written only when present, while VINTAGE_ID is
                // written on every click.
                if (localUserVintageId != null) {
                    bundle.putLong("LOCAL_USER_VINTAGE_ID", localUserVintageId);
                }
                bundle.putLong("VINTAGE_ID", section.vintageId);
                WineDetailsActivity hostActivity = (WineDetailsActivity) section.host;
                Intent reviewsIntent = new Intent(hostActivity, FriendsReviewActivity.class);
                reviewsIntent.putExtras(bundle);
                // The host must be a WineDetailsActivity. Results return under code 20011, the same
                // code the all-reviews screen uses.
                hostActivity.startActivityForResult(reviewsIntent, 20011);
                return;
            }
        }
    }
}
