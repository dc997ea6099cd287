/*
 * Single View.OnClickListener whose integer kind, fixed at construction, picks one of twenty-three
 * click actions spread across many adapters, fragments and activities. The target is the owning
 * object and the payload is the clicked item or view holder, and each branch casts both to the
 * types it expects, so a kind paired with the wrong target or payload throws a ClassCastException.
 * Most branches read the holder's adapter position at click time, look up the item, and then do
 * one of four things: navigate with an Intent, call a listener, update a fragment's UI, or log an
 * analytics event. Kinds 0 to 21 have their own cases, and every other value falls through to the
 * special-offers price filter dialog.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.CartItemsAdapter;
import app.ui2.ReviewsAdapter;
import app.ui2.SurveyAnswersAdapter;
import app.ui2.UserListAdapter;
import app.ui2.UserVintagesAdapter;
import analytics.Analytics;
import app.ui.listeners.CartBackendNavigator;
import holders.CarrierServiceHolder;
import com.google.android.material.chip.ChipGroup;
import com.soltator.CoreApplication;
import com.soltator.activities.BaseWineDetailsActivity;
import com.soltator.activities.CommentFeedActivity;
import com.soltator.activities.FindFriendsActivity;
import com.soltator.activities.InputZipCodeBottomSheetActivity;
import com.soltator.activities.MainActivity;
import com.soltator.activities.MyWinesActivity;
import com.soltator.activities.RegisterActivity;
import com.soltator.activities.ReviewsByTasteActivity;
import com.soltator.activities.VideoPlayActivity;
import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.databasemanager.othermodels.Option;
import com.soltator.databasemanager.othermodels.Question;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserWinePreference;
import com.soltator.fragments.DecimalReviewFragment;
import com.soltator.fragments.FilterSpecialFragment;
import com.soltator.fragments.ProfileOnboardingPagerFragment;
import com.soltator.fragments.takeover.SurveyFragment;
import com.soltator.jsonModels.Banner;
import com.soltator.jsonModels.BasicUser;
import com.soltator.jsonModels.Flavor;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.marketsection.activities.RegionPageDetailActivity;
import com.soltator.marketsection.activities.TasteProfileSearchUserWinePreferenceActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.marketsection.activities.IxdaTixMainActivity;
import com.soltator.models.AnswerOption;
import com.soltator.models.MessageLocation;
import com.soltator.models.TakeoverMessage;
import com.soltator.restmanager.jsonModels.CommentBasic;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.CartItemBackend;
import com.soltator.restmanager.models.PriceRange;
import com.soltator.restmanager.models.ReviewBackend;
import com.soltator.restmanager.models.UserWinePreferenceBackend;
import com.soltator.restmanager.models.UserWinePreferenceBasicBackend;
import com.soltator.viewModels.ReviewViewModel;
import com.soltator.wine_adventure.activities.QuizActivity;
import com.soltator.workers.DeleteWinePreferenceWorker;
import databinding.ChipsBinding;
import explore.ListType;
import app.social.CommentAdapter;
import feed.MenuItemClickDispatcher;
import filters.SpecialOffersSection;
import helpers.ActionSheetHelper;
import app.orders.ui.ActivityLauncher;
import app.orders.ui.PriceFilterDialog;
import helpers.OnboardingCards;
import helpers.PriceFilters;
import helpers.ShippingHelper;
import helpers.TakeoverMessages;
import helpers.TasteProfileTracking;
import app.orders.ui.TextViewUtils;
import market.CartBackendAdapter;
import search.ExploreSearchFragment;
import market.PreferenceListAdapter;
import navigation.UserProfileNavigator;
import pricing.PriceRangeStore;
import quiz.QuizAdapter;
import reviews.ReviewAdapter;
import app.camera.ScanType;
import survey.AnswerSelectedListener;
import ui.MentionDismissListener;
import app.profile.MentionListener;
import app.profile.ProfileAdapter;
import androidx.work.ExistingWorkPolicy;
import videos.VideoAdapter;
import adapters.RegionPageAdapter;
import winepage.TasteSectionAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import soltator.web.app.R;

/**
 * Shared click listener; {@code kind} selects which click action runs for the given target and payload.
 */
public final class DispatchingClickListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick; values 0 to 21 have their own cases and any other value runs
    * the default price-filter branch.
    */
   public final int kind;
   /**
    * Owner of the clicked view, which may be an adapter, fragment, activity or helper; its
    * concrete type must match what the kind's branch casts to.
    */
   public final Object target;
   /**
    * Clicked item or view holder; view-holder payloads are turned into a position only when the
    * click happens, so the lookup uses the adapter data current at that moment.
    */
   public final Object payload;

   public DispatchingClickListener(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0: {
            ReviewsByTasteActivity.ReviewListAdapter host = (ReviewsByTasteActivity.ReviewListAdapter)this.target;
            ReviewBackend review = (ReviewBackend)this.payload;
            // Opens the profile of the review's author with the adapter's context; the review's
            // user must be non-null.
            UserProfileNavigator.openUserProfile(host.context, review.user.getId());
            break;
         }
         case 1: {
            CartItemsAdapter adapter = (CartItemsAdapter)this.target;
            CartItemsAdapter.CartItemViewHolder holder = (CartItemsAdapter.CartItemViewHolder)this.payload;
            // Reads the position at click time and fetches the item from the cart's items list
            // through the adapter's static helper.
            CartItemBackend backend = CartItemsAdapter.getItemAt(holder.getAdapterPosition(), adapter.cart.items);
            FragmentActivity activity = adapter.activity;
            ActivityLauncher launcher = new ActivityLauncher(activity);
            // Only a valid item ties the launch to the cart's merchant; for an invalid item
            // merchantId is left as the launcher had it.
            if (backend.valid) {
               launcher.merchantId = adapter.cart.merchant_id;
            }

            // Uses the embedded vintage's id when there is one, otherwise falls back to the
            // price's vintage_id.
            launcher.setVintageId(backend.vintage != null ? backend.vintage.getId() : backend.price.vintage_id);
            launcher.title = holder.title;
            launcher.source = adapter.source;
            launcher.start();
            break;
         }
         case 2: {
            UserListAdapter adapter = (UserListAdapter)this.target;
            RecyclerView.ViewHolder holder = (UserListAdapter.UserViewHolder)this.payload;
            UserListAdapter.UserListBinder binder = adapter.binder;
            // Takes the user at the holder's binding position; the adapter's binder is cast to
            // MentionListener to reach the review fragment being edited.
            BasicUser user = (BasicUser)adapter.users.get(holder.getBindingAdapterPosition());
            DecimalReviewFragment fragment = ((MentionListener)binder).fragment;
            // Adds the user as a mention, clears and hides the mention suggestions, and unchecks
            // every tag chip, because check(-1) clears a ChipGroup's selection.
            fragment.mentionTracker.addUser(user);
            fragment.mentionFragment.setQuery(null);
            fragment.mentionFragment.setHidden(true);
            ((ChipGroup)((ChipsBinding)fragment.binding.tagsContainer.content).chipGroup).check(-1);

            ReviewViewModel viewModel = fragment.viewModel;
            String text = ((EditText)fragment.binding.reviewInput.editText).getText().toString();
            // Posts the raw input text to the view model before getReviewText measures the full
            // review.
            viewModel.commentLiveData.postValue(text);
            String fullText = fragment.getReviewText();
            // Above 520 characters an alert reports the overflow and the counter is forced to 0;
            // for example, 530 characters puts 10 into the alert message. The dismiss listener
            // receives the fragment and that text.
            if (fullText.length() > 520) {
               (new AlertDialog.Builder(fragment.getContext())).setTitle(R.string.no_characters_left).setMessage(fragment.getString(R.string.mention_alert_message, fullText.length() - 520)).setPositiveButton(R.string.remove_mention, null).setOnDismissListener(new MentionDismissListener(fragment, fullText)).show();
               ((TextView)fragment.binding.reviewInput.charactersLeft).setText(String.valueOf(0));
            }

            // Tracked whether or not the limit was exceeded.
            Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_RATING_ACTION, "Type", "Mention someone selected");
            break;
         }
         case 3: {
            UserVintagesAdapter.VintagesListAdapter listener = (UserVintagesAdapter.VintagesListAdapter)this.target;
            RecyclerView.ViewHolder holder = (UserVintagesAdapter.VintagesListAdapter.VintageViewHolder)this.payload;
            // Opens the vintage at the holder's binding position through the enclosing adapter,
            // this$0.
            UserVintagesAdapter.openVintage(listener.this$0, (UserVintage)listener.items.get(holder.getBindingAdapterPosition()));
            break;
         }
         case 4: {
            ReviewsAdapter adapter = (ReviewsAdapter)this.target;
            RecyclerView.ViewHolder holder = (ReviewsAdapter.ItemViewHolder)this.payload;
            int position = holder.getBindingAdapterPosition();
            // Only the first two rows act: 0 and 1 call the first and second option callbacks, and
            // any other position, including RecyclerView's NO_POSITION of -1, does nothing.
            switch(position) {
               case 0:
                  adapter.listener.onFirstOptionClicked();
                  break;
               case 1:
                  adapter.listener.onSecondOptionClicked();
            }
            break;
         }
         case 5: {
            SurveyAnswersAdapter adapter = (SurveyAnswersAdapter)this.target;
            RecyclerView.ViewHolder holder = (SurveyAnswersAdapter.AnswerViewHolder)this.payload;
            SurveyAnswersAdapter.Listener binder = adapter.listener;
            AnswerOption option = adapter.answers.get(holder.getAdapterPosition());
            SurveyFragment fragment = (SurveyFragment)((AnswerSelectedListener)binder).fragment;
            // Finds the takeover message tied to the chosen answer option in the fragment's
            // survey; the result is used without a null check, so a matching message must exist.
            TakeoverMessage message = TakeoverMessages.find(fragment.survey, MessageLocation.answer, option.option);
            fragment.actionButton.setText(message.action_button);
            Banner banner = fragment.banner;
            // Reuses the fragment's banner instance, updated with the survey question and the
            // answer text taken from the message.
            banner.question = fragment.survey.question;
            banner.answer = message.answer_given;
            fragment.showBanner(banner);
            // A null or empty title or message clears its TextView instead of rendering HTML, and
            // a null top image URL clears the image.
            if (!TextUtils.isEmpty(message.title_message)) {
               TextViewUtils.setHtmlText(fragment.titleText, message.title_message);
            } else {
               fragment.titleText.setText(null);
            }

            if (!TextUtils.isEmpty(message.message)) {
               TextViewUtils.setHtmlText(fragment.messageText, message.message);
            } else {
               fragment.messageText.setText(null);
            }

            if (message.top_image_url != null) {
               fragment.loadImage(fragment.topImage, message.top_image_url);
            } else {
               fragment.topImage.setImageDrawable(null);
            }
            break;
         }
         case 6: {
            TasteSectionAdapter.FlavorListAdapter holder = (TasteSectionAdapter.FlavorListAdapter)this.target;
            Flavor flavor = (Flavor)this.payload;
            Intent intent = new Intent(holder.context, ReviewsByTasteActivity.class);
            // The wine id comes from the outer section adapter's host, which must be a
            // BaseWineDetailsActivity; the tapped flavor is sent as the selected_flavor extra.
            intent.putExtra("wine_id", ((BaseWineDetailsActivity)holder.this$0.host).getWineId());
            intent.putExtra("selected_flavor", flavor);
            holder.context.startActivity(intent);
            break;
         }
         case 7: {
            RegionPageAdapter adapter = (RegionPageAdapter)this.target;
            Long regionId = (Long)this.payload;
            Intent intent = new Intent(adapter.context, RegionPageDetailActivity.class);
            // Because regionId is a boxed Long, overload resolution picks putExtra(String,
            // Serializable), so the id is stored as a Serializable Long.
            intent.putExtra("object_id", regionId);
            adapter.context.startActivity(intent);
            break;
         }
         case 8: {
            CarrierServiceHolder holder = (CarrierServiceHolder)this.target;
            CarrierService service = (CarrierService)this.payload;
            // Forwards the chosen carrier service to the holder's listener.
            holder.listener.onCarrierServiceSelected(service);
            break;
         }
         case 9: {
            FilterSpecialFragment.FilterAdapter adapter = (FilterSpecialFragment.FilterAdapter)this.target;
            RecyclerView.ViewHolder holder = (FilterSpecialFragment.FilterViewHolder)this.payload;
            int adapterPosition = holder.getAdapterPosition();
            // Row 0 is an extra leading row that means no filter, so it calls select(null); row n
            // maps to values[n-1], so row 3 selects values.get(2).
            if (adapterPosition == 0) {
               adapter.select(null);
            } else {
               adapter.select(adapter.values.get(adapterPosition - 1).intValue());
            }
            break;
         }
         case 10: {
            ProfileAdapter adapter = (ProfileAdapter)this.target;
            IxdaTix ixdaTix = (IxdaTix)this.payload;
            // Logs a join action for the club, then opens its screen with both the id and the full
            // object as extras.
            Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BAND_ACTION, "Band type", "Wine Club", "Club ID", ixdaTix.id, "Action", "Join");
            Intent intent = new Intent(adapter.fragment.getContext(), IxdaTixMainActivity.class);
            intent.putExtra("wine_club_id", ixdaTix.id);
            intent.putExtra("wine_club", ixdaTix);
            adapter.fragment.getActivity().startActivity(intent);
            break;
         }
         case 11: {
            ProfileOnboardingPagerFragment fragment = (ProfileOnboardingPagerFragment)this.target;
            OnboardingCards.Card cardType = (OnboardingCards.Card)this.payload;
            // Runs only while the fragment has a live, non-finishing activity and a context;
            // otherwise the click neither navigates nor is tracked.
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.getContext() != null) {
               // Dispatches on the card's enum ordinal, so reordering the OnboardingCards.Card
               // constants changes what each card does; ordinals 3 and 8 both open the current
               // user's wine list.
               switch(cardType.ordinal()) {
                  case 0:
                     fragment.startActivity(new Intent(fragment.getContext(), RegisterActivity.class));
                     break;
                  case 1:
                     fragment.openScanner(ScanType.SINGLE);
                     break;
                  case 2: {
                     Intent intent = new Intent(fragment.getContext(), MainActivity.class);
                     intent.putExtra("show_tab", 2);
                     fragment.startActivity(intent);
                     break;
                  }
                  case 3:
                  case 8: {
                     Intent intent = new Intent(fragment.getContext(), MyWinesActivity.class);
                     intent.putExtra("arg_user_id", CoreApplication.getCurrentUserId());
                     fragment.startActivity(intent);
                     break;
                  }
                  case 4:
                     fragment.startActivity(new Intent(fragment.getContext(), UserPreferenceActivity.class));
                     break;
                  case 5:
                     fragment.openScanner(ScanType.WINE_LIST);
                     break;
                  case 6:
                     fragment.openScanner(ScanType.QUICK_COMPARE);
                     break;
                  case 7:
                     fragment.startActivity(new Intent(fragment.getContext(), FindFriendsActivity.class));
                     break;
                  // Ordinals above 8 start nothing here but are still tracked below.
                  default:
                     break;
               }

               Analytics analytics = Analytics.getInstance();
               Analytics.AnalyticsEvent type = Analytics.AnalyticsEvent.PROFILE_ONBOARDING_ACTION;
               // The six entries form three key/value pairs: Type, Card and Action.
               Serializable[] properties = new Serializable[6];
               properties[0] = "Type";
               // The Type value is the card group's label followed by " expanded".
               properties[1] = cardType.group.label + " expanded";
               properties[2] = "Card";
               properties[3] = OnboardingCards.getCardName(cardType);
               properties[4] = "Action";
               String action;
               // Maps the same ordinals to action labels; ordinal 0, and any ordinal not listed,
               // report "CTA create profile".
               switch (cardType.ordinal()) {
                  case 1:
                     action = "CTA scan label";
                     break;
                  case 2:
                     action = "CTA search wine";
                     break;
                  case 3:
                     action = "CTA rate wine";
                     break;
                  case 4:
                     action = "CTA set preferences";
                     break;
                  case 5:
                     action = "CTA scan list";
                     break;
                  case 6:
                     action = "CTA compare wines";
                     break;
                  case 7:
                     action = "CTA follow user";
                     break;
                  case 8:
                     action = "CTA wishlist wine";
                     break;
                  default:
                     action = "CTA create profile";
                     break;
               }

               properties[5] = action;
               analytics.track(type, properties);
            }
            break;
         }
         case 12: {
            ShippingHelper.ZipCodeLauncher navigator = (ShippingHelper.ZipCodeLauncher)this.target;
            ShippingHelper.ZipCodeLauncher.CartInfo holder = (ShippingHelper.ZipCodeLauncher.CartInfo)this.payload;
            Context context = navigator.context;
            // Starts the zip-code sheet only when the launcher's context is a FragmentActivity;
            // with any other context the click is ignored.
            if (context instanceof FragmentActivity) {
               FragmentActivity activity = (FragmentActivity)context;
               String countryCode = holder.getCountryCode();
               Long cartId = holder.getShoppingCartId();
               Intent intent = new Intent(activity, InputZipCodeBottomSheetActivity.class);
               // Country code and cart id are added only when known, while the source and the
               // from-pill flag are set every time.
               if (countryCode != null) {
                  intent.putExtra("countryCode", countryCode);
               }

               intent.putExtra("source_string", "Cart");
               intent.putExtra("ARG_FROM_PILL", false);
               if (cartId != null) {
                  intent.putExtra("ARG_SHOPPING_CART_ID", cartId);
               }

               activity.startActivity(intent);
            }
            break;
         }
         case 13:
            // Shows the action sheet for the given action on the target activity.
            ActionSheetHelper.show((Activity)this.target, (ActionSheetHelper.Action)this.payload);
            break;
         case 14: {
            CommentAdapter adapter = (CommentAdapter)this.target;
            CommentBasic comment = (CommentBasic)this.payload;
            ((CommentFeedActivity)adapter.listener).onCommentClicked(comment);
            break;
         }
         case 15: {
            TasteProfileSearchUserWinePreferenceActivity activity = (TasteProfileSearchUserWinePreferenceActivity)this.target;
            UserWinePreference preference = (UserWinePreference)this.payload;
            // Tracks the removal with the event, type, object key and value, search name and page
            // that the activity supplies, then queues deletion of the preference with APPEND as
            // the existing-work policy.
            Analytics.getInstance().track(activity.getTrackingEvent(), "Type", activity.getTrackingType(), "Action", "Remove", activity.getObjectKey(), activity.getObjectValue(), "Name", activity.searchName, "Page", activity.getPageName());
            DeleteWinePreferenceWorker.enqueue(preference, ExistingWorkPolicy.APPEND);
            // Reports RESULT_OK (-1) and closes right after the deletion is queued.
            activity.setResult(-1);
            activity.supportFinishAfterTransition();
            break;
         }
         case 16: {
            ExploreSearchFragment fragment = (ExploreSearchFragment)this.target;
            ExploreSearchFragment.HeaderViewHolder holder = (ExploreSearchFragment.HeaderViewHolder)this.payload;
            Analytics.getInstance().track(Analytics.AnalyticsEvent.EXPLORE_SEARCH_RESULTS_BUTTON_SORT, "Action", "Open");
            // Anchors a sort popup to the header's sort button; menu item clicks go to a
            // MenuItemClickDispatcher for this fragment with kind 3.
            PopupMenu popup = new PopupMenu(fragment.getContext(), holder.sortButton, 0);
            Menu menu = popup.getMenu();
            popup.getMenuInflater().inflate(R.menu.we_sort_options, menu);
            popup.setOnMenuItemClickListener(new MenuItemClickDispatcher(fragment, 3));
            popup.show();
            break;
         }
         case 17: {
            PreferenceListAdapter adapter = (PreferenceListAdapter)this.target;
            UserWinePreferenceBasicBackend preference = (UserWinePreferenceBackend)this.payload;
            TasteProfileTracking.Action.PREFERENCE_LIST_ITEM_TAPPED.track(adapter.trackingScreen, adapter.trackingSource);
            Intent intent = new Intent();
            // Targets the explore results activity by class name rather than by class reference.
            intent.setClassName(adapter.context, "com.soltator.activities.ExploreResultsActivity");
            // Only style, grape and region preferences add a one-element id list under their own
            // key; other object types open the results without that filter.
            if (ObjectTypeId.STYLE.equals(preference.objectTypeId)) {
               ArrayList<Long> styles = new ArrayList<>();
               styles.add(preference.objectId);
               intent.putExtra("styles", styles);
            } else if (ObjectTypeId.GRAPE.equals(preference.objectTypeId)) {
               ArrayList<Long> grapes = new ArrayList<>();
               grapes.add(preference.objectId);
               intent.putExtra("grapes", grapes);
            } else if (ObjectTypeId.REGION.equals(preference.objectTypeId)) {
               ArrayList<Long> regions = new ArrayList<>();
               regions.add(preference.objectId);
               intent.putExtra("regions", regions);
            }

            // Price bounds come from the stored price range. If either configured bound is 0, both
            // fall back to the defaults, so min 0 with max 50 is replaced by defaults.minimum and
            // defaults.maximum. With no stored range, neither price extra is set.
            PriceRange priceRange = PriceRangeStore.getPriceRange(true);
            Float minimum;
            Float maximum;
            if (priceRange != null) {
               minimum = (float)priceRange.price_range.minimum;
               maximum = (float)priceRange.price_range.maximum;
               if (0.0F == minimum || 0.0F == maximum) {
                  minimum = (float)priceRange.defaults.minimum;
                  maximum = (float)priceRange.defaults.maximum;
               }
            } else {
               maximum = null;
               minimum = null;
            }

            Float[] range = new Float[]{minimum, maximum};
            // Both price extras are sent together or not at all; range[1] is the same value as
            // maximum.
            if (minimum != null && maximum != null) {
               intent.putExtra("price_min", minimum);
               intent.putExtra("price_max", range[1]);
            }

            Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", adapter.bandType, "Action", "Open search");
            adapter.context.startActivity(intent);
            break;
         }
         case 18: {
            CartBackendAdapter adapter = (CartBackendAdapter)this.target;
            RecyclerView.ViewHolder holder = (CartBackendAdapter.CartViewHolder)this.payload;
            CartBackend cart = adapter.carts.get(holder.getAdapterPosition());
            // A null cart at that position is ignored.
            if (cart != null) {
               CartBackendNavigator.open(adapter.context, cart);
            }
            break;
         }
         case 19: {
            QuizAdapter adapter = (QuizAdapter)this.target;
            Option option = (Option)this.payload;
            QuizAdapter.OnOptionSelectedListener clickListener = adapter.listener;
            Question question = adapter.question;
            QuizActivity activity = (QuizActivity)clickListener;
            // Records this option as the answer to this adapter's question, replacing any earlier
            // answer, and then redraws the options.
            activity.answers.put(question, option);
            activity.optionsAdapter.notifyDataSetChanged();
            // The next index is one past the question's position in the array, and it stays -1 if
            // the question is not found.
            activity.nextQuestionIndex = -1;

            for(int i = 0; i < activity.questions.length; ++i) {
               if (activity.questions[i].equals(question)) {
                  activity.nextQuestionIndex = i + 1;
                  break;
               }
            }

            // When the answered question is the last one, the index equals the length and the
            // button reads see-your-results; otherwise it reads continue. Answering question 5 of
            // 5, for example, gives an index of 5.
            activity.continueButton.setText(activity.nextQuestionIndex == activity.questions.length ? R.string.see_your_results : R.string.continue_button);
            activity.continueButton.setVisibility(0);
            Analytics.getInstance().track(Analytics.AnalyticsEvent.ADVENTURE_CHAPTER_ACTION, "action", "answer_question_quiz", "adventure_id", activity.adventureId, "chapter_id", activity.chapterId);
            break;
         }
         case 20: {
            VideoAdapter adapter = (VideoAdapter)this.target;
            String url = (String)this.payload;
            Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
            // Hands the video URL to the player screen under the EXTRA_NAME_VIDEO_URL key.
            intent.putExtra("EXTRA_NAME_VIDEO_URL", url);
            adapter.context.startActivity(intent);
            break;
         }
         case 21: {
            ReviewAdapter adapter = (ReviewAdapter)this.target;
            Review review = (Review)this.payload;
            // Opens the profile of the stored review's author by user id.
            UserProfileNavigator.openUserProfile(adapter.context, review.getUserId());
            break;
         }
         default: {
            SpecialOffersSection.PriceFilterAdapter adapter = (SpecialOffersSection.PriceFilterAdapter)this.target;
            RecyclerView.ViewHolder holder = (SpecialOffersSection.PriceFilterAdapter.PriceFilterViewHolder)this.payload;
            // Default branch for any unlisted kind. Row 0 opens the dialog with allSelected set
            // and filterSelected null, any other row sets filterSelected instead, and both start
            // from the default price range.
            Float[] priceRange = PriceFilters.getDefaultRange();
            Context context = adapter.context;
            PriceFilterDialog dialog = new PriceFilterDialog(context);
            dialog.filterSelected = holder.getAdapterPosition() == 0 ? null : Boolean.TRUE;
            dialog.allSelected = holder.getAdapterPosition() == 0 ? Boolean.TRUE : null;
            dialog.priceMin = priceRange[0];
            dialog.priceMax = priceRange[1];
            dialog.listType = ListType.SPECIAL;
            dialog.show();
         }
      }

   }
}
