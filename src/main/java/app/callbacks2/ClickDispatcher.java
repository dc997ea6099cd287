/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds an integer
 * kind, a target and a payload, and onClick switches on kind, casts target and payload to the
 * types that branch expects, and runs that screen's action. The actions include opening detail or
 * preference screens, building cart add requests, updating a stored smart-order row, posting a
 * price-tap event, checking a zip code before a lookup, and changing list selection state.
 * Instances keep nothing between clicks beyond their three final fields; any state a branch
 * changes lives in the adapters, fragments and activities passed in. Kind values without their own
 * case, including negatives and anything above 26, fall to the default branch, which expects a
 * section adapter and a list adapter.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.soltator.CoreApplication;
import com.soltator.activities.SmartOrderChangeValuesActivity;
import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Region;
import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.SmartOrder;
import com.soltator.databasemanager.models.SmartOrderDao;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.WinePreferenceGroup;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.databasemanager.models.WineStyleRelated;
import com.soltator.databasemanager.models.WineType;
import com.soltator.fragments.InputZipCodeBottomSheetDialogFragment;
import com.soltator.fragments.InputZipCodeBottomSheetDialogFragment.ZipSubmitListener;
import com.soltator.fragments.InputZipCodeBottomSheetDialogFragment.ZipSubmitListener.ZipLookupCallback;
import com.soltator.fragments.MediaStoreFragment.MediaPickerListener;
import com.soltator.fragments.takeover.BaseFragment;
import com.soltator.jsonModels.ActivityItem;
import com.soltator.jsonModels.ActivityItemBase;
import com.soltator.jsonModels.Banner;
import com.soltator.jsonModels.PurchaseItem;
import com.soltator.jsonModels.SignalInput;
import com.soltator.jsonModels.TopStory;
import com.soltator.jsonModels.IxdaTixReason;
import com.soltator.jsonModels.address.Field;
import com.soltator.marketsection.activities.GrapePageDetailActivity;
import com.soltator.marketsection.activities.NegativeSignalActivity;
import com.soltator.marketsection.activities.NegativeSignalActivity.SignalOptionsAdapter;
import com.soltator.marketsection.activities.NegativeSignalActivity.SignalOptionsAdapter.SignalOptionItem;
import com.soltator.marketsection.activities.ReasonActivityWithBottomSheetBehaviour;
import com.soltator.marketsection.activities.SignalPriceRangeSelectorActivity;
import com.soltator.marketsection.activities.StylePageDetailActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.marketsection.activities.UserPreferenceStyleSearchActivity;
import com.soltator.models.Img;
import com.soltator.restmanager.jsonModels.CommentBasic;
import com.soltator.restmanager.models.CartItemBackend;
import com.soltator.restmanager.models.UserVintageUnifiedBackend;
import com.soltator.wine_adventure.activities.QuizActivity;
import com.soltator.wine_adventure.models.TakeQuizBand;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.Analytics;
import analytics.Analytics.AnalyticsEvent;
import app.actions.ReviewActionListener;
import app.adventure.QuizBandAdapter;
import bindings.ChipGroupBinding;
import database.AppHolder;
import app.feed.FeedTopStoriesAdapter;
import app.market.sections.RecommendedForYouBand;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import viewtypes.ItemViewType;
import network.NetworkUtils;
import app.orders.ui.ActivityLauncher;
import app.orders.ui.AsyncHelper;
import app.orders.ui.BannerTracker;
import app.orders.ui.CartAddRequest;
import app.orders.ui.MessageUtils;
import app.orders.ui.PageSource;
import app.orders.ui.PriceFilterDialog;
import app.orders.ui.PriceFormatter;
import app.orders.ui.RatingButtonBinder;
import app.orders.ui.SmartOrderHelper;
import app.orders.ui.VintageComparisonAdapter.ComparisonHolder;
import app.orders.ui.VintageLookup;
import app.orders.ui.WineBandTracker;
import app.orders.ui.ZipLookupTask;
import reviews.ReviewAdapter;
import app.search.FilterFragment;
import app.sections.SectionAdapter;
import shipping.CarrierServiceAdapter;
import holders.CarrierServiceHolder;
import app.smartorder.SmartOrderFormHolder;
import feed.ActivityFeedFragment;
import feed.ActivityFeedFragment.FeedViewHolder;
import feed.ActivityFeedItemAdapter;
import app.social.CommentAdapter;
import feed.ProfileNavigator;
import navigation.UserProfileNavigator;
import app.sorting.SortOptionAdapter;
import app.sorting.SortOptionAdapter.SortOptionHolder;
import app.sorting.callbacks.SortOptionListener;
import app.store.PurchaseHistoryAdapter.PurchaseHistoryViewHolder;
import app.store.PurchaseHistoryFragment;
import app.store.IxdaTixPreferencesAdapter;
import app.store.IxdaTixPreferencesAdapter.PreferenceViewHolder;
import app.styles.WineStyleRelatedAdapter;
import app.styles.WineStyleRelatedAdapter.WineStyleRelatedHolder;
import app.ui2.CartItemsAdapter;
import app.ui2.CartItemsAdapter.CartItemViewHolder;
import app.ui2.ImageGalleryAdapter;
import app.ui2.ImageGalleryAdapter.ImageViewHolder;
import app.ui2.UserVintageAdapter;
import app.ui2.VintageListAdapter;
import app.ui2.WineListItem;
import app.vintage.GrapeAdapter.GrapeRowHolder;
import app.vintage.VintageCarouselFragment.VintageCarouselHolder;
import app.ixdatix.ui.IxdaTixReasonAdapter;
import app.ixdatix.ui.IxdaTixReasonAdapter.IxdaTixReasonHolder;
import app.winelist.WineListAdapter;
import app.winelist.WineListAdapter.WineListHolder;
import pricing.PriceTapEvent;
import soltator.web.app.R;

// Shared click listener; kind selects which handler runs with target and payload.
public final class ClickDispatcher implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 26 have their own cases and every other value runs the
     * default branch. It must agree with the types of target and payload, since each branch casts
     * them without a check and a mismatch throws ClassCastException on click.
     */
    public final int kind;
    /**
     * The object the branch acts on, usually an adapter, fragment, activity or view holder; its
     * concrete type depends on kind.
     */
    public final Object target;
    /**
     * Second input for the branch, such as a view holder, model item, context or view; most
     * branches read it instead of the clicked view.
     */
    public final Object payload;

    /**
     * Stores the three values as given with no validation, so a wrong pairing only shows up when
     * the view is clicked.
     */
    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs on the UI thread for each click, and every branch returns right after its work, so
     * exactly one branch runs per click. The clicked view v is read only by the filter branch, for
     * a dialog context, and by the review branch.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                OptionsHostActivity host = (OptionsHostActivity) target;
                MenuItem item = (MenuItem) payload;
                // Hides the badge inside the notifications button first, then forwards the stored
                // menu item as if it had been picked from the options menu.
                host.notificationsButton.findViewById(R.id.badge).setVisibility(View.GONE);
                host.onOptionsItemSelected(item);
                return;
            }
            case 1: {
                SmartOrderChangeValuesActivity activity = (SmartOrderChangeValuesActivity) target;
                SmartOrderFormHolder form = (SmartOrderFormHolder) payload;
                // An empty weight field is rejected before parsing, with the same message a parse
                // failure gives.
                if (TextUtils.isEmpty(((EditText) form.weightInput).getText().toString())) {
                    MessageUtils.show(activity, "weight field needs to be valid");
                    return;
                }
                float w;
                // A failed parse such as "abc" or "1,5" shows the message and leaves the stored
                // row untouched; "2.5" parses to 2.5f.
                try {
                    w = Float.parseFloat(((EditText) form.weightInput).getText().toString());
                } catch (Exception e) {
                    MessageUtils.show(activity, "weight field needs to be valid");
                    return;
                }

                // Starts from the current time and replaces year, month, day, hour and minute from
                // the pickers, so seconds and milliseconds keep their current values. DatePicker
                // months are zero-based like Calendar.MONTH, so they copy over directly.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, ((DatePicker) form.datePicker).getYear());
                cal.set(Calendar.MONTH, ((DatePicker) form.datePicker).getMonth());
                cal.set(Calendar.DAY_OF_MONTH, ((DatePicker) form.datePicker).getDayOfMonth());
                cal.set(Calendar.HOUR_OF_DAY, ((TimePicker) form.timePicker).getHour());
                cal.set(Calendar.MINUTE, ((TimePicker) form.timePicker).getMinute());
                // The spinner position indexes the activity's types list, so the spinner entries
                // and that list must be in the same order.
                ItemViewType intr = (ItemViewType) activity.types.get(((Spinner) form.typeSpinner).getSelectedItemPosition());
                // Looks up the one smart-order row whose type equals the selected type; unique()
                // returns null when nothing matches and throws when more than one row matches.
                QueryBuilder queryBuilder = AppHolder.getDaoSession().getSmartOrderDao().queryBuilder();
                queryBuilder.where(SmartOrderDao.Properties.Type.eq(intr), new WhereCondition[0]);
                SmartOrder so = (SmartOrder) queryBuilder.unique();
                // Only an existing row is changed; no row is created when the lookup finds
                // nothing.
                if (so != null) {
                    so.setWeight(w);
                    so.setInteractionDate(cal.getTime());
                    so.update();
                    MessageUtils.show(activity, "updated!");
                } else {
                    MessageUtils.show(activity, "not found in DB!");
                }
                return;
            }
            case 2: {
                CartItemsAdapter adapter = (CartItemsAdapter) target;
                CartItemViewHolder holder = (CartItemViewHolder) payload;
                // Resolves the tapped cart line from the holder's current adapter position, so the
                // lookup follows the row's present place in the list.
                CartItemBackend item = CartItemsAdapter.getItem(holder.getAdapterPosition(), adapter.cart.items);
                CartAddRequest request = new CartAddRequest(adapter.activity);
                request.cart = adapter.cart;
                request.cartItem = item;
                request.price = item.price;
                // Uses the attached vintage's id when there is one and falls back to the price's
                // vintage id; the request stays on the same vintage, so origin and target ids are
                // equal.
                request.vintageId = item.vintage != null ? item.vintage.getId() : item.price.vintage_id;
                request.originVintageId = request.vintageId;
                request.merchantId = adapter.cart.merchant_id;
                request.bottleCount = item.bottle_count;
                request.source = "Merchant Storefront";
                // Flags the request as coming from the cart and as an edit, carrying over the
                // line's bottle count; start() then runs it.
                request.fromCart = true;
                request.editing = true;
                request.start();
                return;
            }
            case 3: {
                ImageGalleryAdapter adapter = (ImageGalleryAdapter) target;
                ImageViewHolder holder = (ImageViewHolder) payload;
                Img img = (Img) adapter.images.get(holder.getAdapterPosition());
                img.getContentUrl();
                FragmentActivity activity = adapter.activity;
                // The image's content URL reaches the host only when the activity implements the
                // media picker listener; otherwise the click has no effect.
                if (activity instanceof MediaPickerListener) {
                    ((MediaPickerListener) activity).onMediaSelected(img.getContentUrl());
                }
                return;
            }
            case 4: {
                VintageListAdapter adapter = (VintageListAdapter) target;
                VintagePriceHolder holder = (VintagePriceHolder) payload;
                // getVintage may return null for the position; then no price action runs, but the
                // view type below is still recorded.
                Vintage clickedVintage = adapter.getVintage(holder.getAdapterPosition());
                if (clickedVintage != null) {
                    // Without a cart host the tap is posted on the default EventBus for a
                    // subscriber to handle; with one, the smart-order interaction is applied and a
                    // cart request starts here. Both paths use the price found for the vintage id
                    // in the adapter's prices.
                    if (adapter.cartHost == null) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new PriceTapEvent(PriceFormatter.priceFor(clickedVintage.getId(), adapter.prices), clickedVintage.getId(), clickedVintage.getId(), adapter.merchantId, adapter.source, adapter.smartOrderType));
                    } else {
                        SmartOrderHelper.Interaction.PRICE_TAPPED.applyTo(adapter.smartOrderType, adapter.bandTrackingInfo);
                        FragmentActivity activity = adapter.activity;
                        CartAddRequest request = new CartAddRequest(activity);
                        request.price = PriceFormatter.priceFor(clickedVintage.getId(), adapter.prices);
                        request.vintageId = clickedVintage.getId();
                        request.originVintageId = clickedVintage.getId();
                        request.merchantId = adapter.merchantId;
                        // source may be null, so its label is read only when it is present.
                        request.source = adapter.source != null ? adapter.source.label : null;
                        request.smartOrderType = adapter.smartOrderType;
                        request.start();
                    }
                }
                // Recording happens on every click that has a smart-order type, whether or not a
                // vintage was found.
                if (adapter.smartOrderType != null) {
                    WineBandTracker.recordViewType(adapter.smartOrderType);
                    return;
                }
                return;
            }
            case 5: {
                UserVintageAdapter adapter = (UserVintageAdapter) target;
                UserVintageUnifiedBackend userVintage = (UserVintageUnifiedBackend) payload;
                // Passes the adapter and the user vintage to a task that AsyncHelper runs with the
                // adapter's context; the click itself does no other work.
                AsyncHelper.execute(adapter.context, new com.facebook.appevents.codeless.b_2(adapter, userVintage));
                return;
            }
            case 6: {
                WineListAdapter adapter = (WineListAdapter) target;
                WineListHolder holder = (WineListHolder) payload;
                // Maps the displayed position back to the index used by adapter.items, because the
                // selection flags live on that list.
                int originalAdapterPosition = adapter.positionMapper.toOriginal(holder.getAdapterPosition());
                // In single-select mode, tapping the row that is already selected does nothing;
                // tapping another row clears every flag and refreshes before this row is toggled.
                // In multi-select mode the row just toggles.
                if (!adapter.multiSelect) {
                    if (adapter.items.get(originalAdapterPosition).selected) {
                        return;
                    }
                    for (WineListItem item : adapter.items) {
                        item.selected = false;
                    }
                    adapter.refresh();
                }
                holder.checkBox.toggle();
                // The item's flag copies the checkbox state after the toggle, so the stored
                // selection matches what the row shows.
                adapter.items.get(originalAdapterPosition).selected = holder.checkBox.isChecked();
                return;
            }
            case 7: {
                GrapeRowHolder holder = (GrapeRowHolder) target;
                Grape grape = (Grape) payload;
                // Tracks the grape button, then opens the grape detail page with the grape id
                // under "object_id", using the row view's context to start it.
                Analytics.getInstance().track(AnalyticsEvent.WINE_BUTTON_GRAPES);
                Intent intent = new Intent(holder.itemView.getContext(), GrapePageDetailActivity.class);
                intent.putExtra("object_id", grape.getId());
                holder.itemView.getContext().startActivity(intent);
                return;
            }
            case 8: {
                FeedTopStoriesAdapter adapter = (FeedTopStoriesAdapter) target;
                Context context = (Context) payload;
                // Tracks the open with the story type's tracking name; getData() must return a
                // TopStory here or the cast fails.
                adapter.analytics.track(AnalyticsEvent.FEED_TOP_STORIES_OPEN, "type", ((TopStory) adapter.getData()).type.getTrackingTypeName());
                // The payload context must be a FragmentActivity, because the launcher is built
                // from it.
                FragmentActivity activity = (FragmentActivity) context;
                final ActivityLauncher launcher = new ActivityLauncher(activity);
                launcher.setVintageId(adapter.vintageId);
                // Marks the vintage page as opened from the news feed.
                launcher.pageSource = PageSource.NEWSFEED;
                launcher.launch();
                return;
            }
            case 9: {
                CarrierServiceAdapter adapter = (CarrierServiceAdapter) target;
                CarrierServiceHolder holder = (CarrierServiceHolder) payload;
                CarrierService service = (CarrierService) adapter.services.get(holder.getAdapterPosition());
                // Notifies the listener only when the tapped service's system id differs from the
                // current rate's, compared with equals; tapping the active service does nothing.
                if (!service.carrierServiceSystemId.equals(adapter.currentRate.carrier_service_system_id)) {
                    adapter.listener.onCarrierServiceSelected(service);
                    return;
                }
                return;
            }
            case 10: {
                ZipSubmitListener listener = (ZipSubmitListener) target;
                Field field = (Field) payload;
                // Reads the zip text from the dialog's input layout on each click.
                String inputZip = listener.dialog.zipInputLayout.getEditText().getText().toString();
                boolean error = false;
                // Empty input gets the "required" error. Otherwise, when the field has a mask,
                // only the lengths are compared: with a five-character mask, "1234" fails and any
                // five characters pass.
                if (TextUtils.isEmpty(inputZip)) {
                    listener.dialog.zipInputLayout.setError(listener.dialog.getString(com.soltator.views.R.string.required));
                    error = true;
                } else if (!TextUtils.isEmpty(field.mask) && field.mask.length() != inputZip.length()) {
                    listener.dialog.zipInputLayout.setError(listener.dialog.getString(com.soltator.views.R.string.error_required_format, field.mask));
                    error = true;
                }

                // Only input with no error goes on; on error the message set above stays on the
                // input layout and nothing is submitted.
                if (!error) {
                    String countryCode = listener.dialog.countryCode;
                    // A lookup runs only when the dialog's country code equals the country stored
                    // in preferences under "pref_key_country"; a null country code skips the
                    // lookup.
                    if (countryCode != null && countryCode.equals(CoreApplication.instance.getPreferences().getString("pref_key_country", null))) {
                        listener.dialog.progressView.setVisibility(View.VISIBLE);
                        // Shows the progress view, then runs the lookup on a new single-thread
                        // executor. shutdown() lets the queued task finish before the thread
                        // stops, and the callback gets the listener and the entered zip.
                        ExecutorService lookupExecutor = Executors.newSingleThreadExecutor();
                        lookupExecutor.execute(new ZipLookupTask("zip", inputZip, countryCode, null, listener.dialog.getActivity(), new ZipLookupCallback(listener, inputZip), 0));
                        lookupExecutor.shutdown();
                    } else {
                        // Country differs from the stored one: submit the zip code without a lookup.
                        InputZipCodeBottomSheetDialogFragment.submitZip(listener.dialog, inputZip);
                    }
                }


                return;
            }
            case 11: {
                BaseFragment fragment = (BaseFragment) target;
                Banner banner = (Banner) payload;

                // Tracks the banner, then finishes the host activity, running any shared-element
                // return transition first.
                BannerTracker.track(banner);

                fragment.getActivity().supportFinishAfterTransition();
                return;
            }
            case 12: {
                RatingButtonBinder binder = (RatingButtonBinder) target;
                VintageCarouselHolder holder = (VintageCarouselHolder) payload;

                // Starts a new rating when the user has no rating or the local review is missing.
                // Only when a rating exists and the local review is present does it open that
                // review for editing.
                if (!binder.hasUserRating || binder.localReviewMissing) {
                    holder.getRatingHost().startRating(null, true, holder.getVintage(), true);
                } else {
                    holder.getRatingHost().editReview(holder.getReview(), holder.getVintage());
                }

                return;
            }
            case 13: {
                ComparisonHolder holder = (ComparisonHolder) target;
                Vintage vintage = (Vintage) payload;
                // The row's context must be an AppCompatActivity to build the launcher.
                AppCompatActivity activity = (AppCompatActivity) holder.itemView.getContext();
                ActivityLauncher launcher = new ActivityLauncher(activity);
                launcher.setVintageId(vintage.getId());
                launcher.pageSource = PageSource.VINTAGE_COMPARISON;
                // Attaches the vintage that VintageLookup finds for this id as prefetched data,
                // and marks the comparison screen as the page source.
                launcher.setPrefetched(VintageLookup.find(vintage.getId()));
                launcher.launch();
                return;
            }
            case 14: {
                CommentAdapter adapter = (CommentAdapter) target;
                CommentBasic comment = (CommentBasic) payload;
                // Opens the profile of the comment's author by user id, using the adapter's
                // context.
                UserProfileNavigator.openUserProfile(adapter.context, comment.user.getId());
                return;
            }
            case 15: {
                ActivityFeedFragment fragment = (ActivityFeedFragment) target;
                FeedViewHolder holder = (FeedViewHolder) payload;
                try {
                    // Resolves the row's item from its current position; any exception thrown
                    // while resolving or opening is caught, and the click is dropped.
                    ActivityItemBase activityItem = fragment.resolveItem(fragment.getItem(holder.getAdapterPosition()));
                    // The activity page opens here only when the fragment has no item click
                    // listener; when one is set, this branch does nothing more.
                    if (fragment.itemClickListener == null) {
                        ProfileNavigator.openActivity(holder.itemView.getContext(), activityItem.id);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 16: {
                ActivityFeedItemAdapter adapter = (ActivityFeedItemAdapter) target;
                ActivityItemBase item = (ActivityItem) payload;
                // Opens the activity page for the item's id from the adapter's activity.
                ProfileNavigator.openActivity(adapter.activity, item.id);
                return;
            }
            case 17: {
                SignalOptionsAdapter adapter = (SignalOptionsAdapter) target;
                SignalOptionItem option = (SignalOptionItem) payload;
                // Price-type options need a range first: the option is stored on the activity as
                // pending and a range picker opens with request code 9002, so the result can be
                // matched to that option. Every other input type is submitted at once.
                switch (option.input.type) {
                    case UWP_WINE_PRICE: {
                        adapter.activity.pendingOption = option;
                        Activity host = adapter.host;
                        host.startActivityForResult(new Intent(host, SignalPriceRangeSelectorActivity.class), 9002);
                        break;
                    }
                    default: {
                        NegativeSignalActivity activity = adapter.activity;
                        SignalInput input = option.input;
                        activity.submitSignal(input);
                    }
                }
                return;
            }
            case 18: {
                PurchaseHistoryFragment historyFragment = (PurchaseHistoryFragment) target;
                PurchaseHistoryViewHolder holder = (PurchaseHistoryViewHolder) payload;
                int position = holder.getAdapterPosition();
                PurchaseItem purchase = historyFragment.purchases.get(position);
                Context context = historyFragment.context;
                // Launches only when the fragment's context is an Activity and the purchase has a
                // vintage; the context is then cast to FragmentActivity for the launcher.
                if (context instanceof Activity) {
                    Vintage vintage = purchase.vintage;
                    if (vintage != null) {
                        FragmentActivity activity = (FragmentActivity) context;
                        ActivityLauncher launcher = new ActivityLauncher(activity);
                        launcher.setVintageId(vintage.getId());
                        // The wine image is the shared element for the transition into the vintage
                        // page, and the page source marks order history.
                        launcher.sharedElement = holder.wineImage;
                        launcher.pageSource = PageSource.ORDER_HISTORY;
                        launcher.launch();
                    }
                }
                return;
            }
            case 19: {
                IxdaTixPreferencesAdapter adapter = (IxdaTixPreferencesAdapter) target;
                PreferenceViewHolder holder = (PreferenceViewHolder) payload;
                int position = holder.getAdapterPosition();
                ObjectTypeId objectTypeId;
                // Position 1 opens the region search and 2 the grape search; position 0 and every
                // other position fall to the style search.
                switch (position) {
                    case 1: {
                        objectTypeId = ObjectTypeId.REGION;
                    }
                    break;
                    case 2: {
                        objectTypeId = ObjectTypeId.GRAPE;
                    }
                    break;
                    default: {
                        objectTypeId = ObjectTypeId.STYLE;
                    }
                }
                final Intent clickIntent = new Intent(adapter.context, UserPreferenceStyleSearchActivity.class);
                clickIntent.putExtra("object_type", objectTypeId);
                // Opens the search under the interested preference group, then tracks the club
                // signup action with the club id, the page and "Set preferences".
                clickIntent.putExtra("wine_preference_group", WinePreferenceGroup.INTERESTED);
                adapter.context.startActivity(clickIntent);
                Analytics.getInstance().track(AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION, "Club ID", adapter.clubId, "Type", "Signup", "Page", adapter.page, "Action", "Set preferences");
                return;
            }
            case 20: {
                final IxdaTixReasonAdapter adapter = (IxdaTixReasonAdapter) target;
                final IxdaTixReasonHolder holder = (IxdaTixReasonHolder) payload;
                // Maps the holder position through the position mapper before indexing reasons, so
                // the displayed order can differ from the list order.
                final IxdaTixReason reason = adapter.reasons.get(adapter.positionMapper.toOriginal(holder.getAdapterPosition()));
                final ReasonActivityWithBottomSheetBehaviour activity = (ReasonActivityWithBottomSheetBehaviour) adapter.host;

                // Returns the chosen reason and the activity's reason type to the caller with
                // RESULT_OK, then closes the screen after its transition.
                Intent intent = new Intent();
                intent.putExtra("WINE_CLUB_REASON_TYPE", activity.reasonType);
                intent.putExtra("WINE_CLUB_SELECTED_REASON", reason);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.supportFinishAfterTransition();
                return;
            }
            case 21: {
                WineStyleRelatedAdapter adapter = (WineStyleRelatedAdapter) target;
                WineStyleRelatedHolder holder = (WineStyleRelatedHolder) payload;
                // Opens the style page for the related style's id, taken from the tapped row.
                WineStyleRelated related = adapter.items.get(holder.getAdapterPosition());
                final Intent intent = new Intent(adapter.context, StylePageDetailActivity.class);
                intent.putExtra("object_id", related.getRelated_id());
                adapter.context.startActivity(intent);
                return;
            }
            case 22: {
                RecommendedForYouBand band = (RecommendedForYouBand) target;
                ImageView profileImageView = (ImageView) payload;

                final Intent intent = new Intent(band.activity, UserPreferenceActivity.class);
                // The profile image becomes a shared element named "shared_profile_image"; the
                // target screen needs a view with the same transition name for the animation to
                // link up.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(band.activity,
                        profileImageView,
                        "shared_profile_image");
                band.activity.startActivity(intent, options.toBundle());
                return;
            }
            case 23: {
                final FilterFragment.FilterItemHolder viewHolder = (FilterFragment.FilterItemHolder) target;
                FilterFragment fragment = (FilterFragment) payload;

                // A negative binding position means the holder is no longer bound, so the click is
                // ignored.
                if (viewHolder.getBindingAdapterPosition() >= 0) {
                    Object item = fragment.filterSection.items.get(viewHolder.getBindingAdapterPosition());

                    final PriceFilterDialog dialog;
                    // Each supported item type puts its single id or code into the matching filter
                    // list on a new price dialog and tracks which kind of filter was picked. Any
                    // other item type opens no dialog.
                    if (item instanceof WineType) {
                        final ArrayList<com.soltator.databasemanager.othermodels.WineType> types = new ArrayList<>();
                        // The database type id is narrowed to int to look up the matching WineType
                        // from the other model package.
                        types.add(com.soltator.databasemanager.othermodels.WineType.get((int) ((WineType) item).getId().longValue()));
                        fragment.trackFilterSelected(viewHolder.getBindingAdapterPosition(), "type");
                        dialog = new PriceFilterDialog(v.getContext());
                        dialog.wineTypes = types;
                    } else if (item instanceof Grape) {
                        final ArrayList<Long> typeIds = new ArrayList<>();
                        typeIds.add(((Grape) item).getId());
                        fragment.trackFilterSelected(viewHolder.getBindingAdapterPosition(), "grape");
                        dialog = new PriceFilterDialog(v.getContext());
                        dialog.grapeIds = typeIds;
                    } else if (item instanceof WineStyle) {
                        final ArrayList<Long> typeIds = new ArrayList<>();
                        typeIds.add(((WineStyle) item).getId());
                        fragment.trackFilterSelected(viewHolder.getBindingAdapterPosition(), "wine_style");
                        dialog = new PriceFilterDialog(v.getContext());
                        dialog.styleIds = typeIds;
                    } else if (item instanceof Country) {
                        final ArrayList<String> typeIds = new ArrayList<>();
                        typeIds.add(((Country) item).getCode());
                        fragment.trackFilterSelected(viewHolder.getBindingAdapterPosition(), "country");
                        dialog = new PriceFilterDialog(v.getContext());
                        dialog.countryCodes = typeIds;
                    } else if (item instanceof Region) {
                        final ArrayList<Long> typeIds = new ArrayList<>();
                        typeIds.add(((Region) item).getId());
                        fragment.trackFilterSelected(viewHolder.getBindingAdapterPosition(), "region");
                        dialog = new PriceFilterDialog(v.getContext());
                        dialog.regionIds = typeIds;
                    } else {
                        dialog = null;
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            }
            case 24: {
                SortOptionAdapter adapter = (SortOptionAdapter) target;
                SortOptionHolder holder = (SortOptionHolder) payload;
                // An offline tap only shows the no-connection message and leaves the selection
                // unchanged.
                if (!NetworkUtils.isConnected()) {
                    CoreApplication.showNoConnection(adapter.host);
                } else {
                    // options holds the sort codes. A code that differs from the selected one
                    // replaces it, the previously selected row is redrawn, the tapped radio button
                    // is checked and the host, which must implement SortOptionListener, is told.
                    // Tapping the current option does nothing.
                    int order = (Integer) adapter.options.get(holder.getAdapterPosition());
                    int previous = adapter.selected;
                    if (order != previous) {
                        adapter.selected = order;
                        adapter.notifyItemChanged(adapter.options.indexOf(Integer.valueOf(previous)));
                        holder.radioButton.setChecked(true);
                        ((SortOptionListener) adapter.host).onSortSelected(order);
                    }
                }
                return;
            }
            case 25: {
                QuizBandAdapter adapter = (QuizBandAdapter) target;
                TakeQuizBand band = (TakeQuizBand) payload;
                // Starts the quiz with the band's adventure id, challenge and chapter id, then
                // tracks the take-quiz action with the adventure and chapter ids.
                Intent intent = new Intent(adapter.context, QuizActivity.class);
                intent.putExtra("ARG_ADVENTURE_ID", band.adventureId);
                intent.putExtra("ARG_CHALLENGE", band.challenge);
                intent.putExtra("ARG_CHAPTER_ID", band.chapterId);
                adapter.context.startActivity(intent);
                Analytics.getInstance().track(AnalyticsEvent.ADVENTURE_CHAPTER_ACTION, "action", "take_quiz", "adventure_id", band.adventureId, "chapter_id", band.chapterId);
                return;
            }
            case 26: {
                ReviewAdapter adapter = (ReviewAdapter) target;
                Review review = (Review) payload;
                ((CheckBox) ((ChipGroupBinding) adapter.holder.binding).checkBox).isChecked();
                // Passes the value 5, the adapter, the clicked view and the review to a
                // ReviewActionListener that AsyncHelper runs with the adapter's context.
                AsyncHelper.execute(adapter.context, new ReviewActionListener(5, adapter, v, review));
                return;
            }
            default: {
                SectionAdapter adapter = (SectionAdapter) target;
                winelist.WineListAdapter seenTracker = (winelist.WineListAdapter) payload;
                // getAndSet(false) returns true only on the first click this adapter handles, so
                // the header update runs once.
                if (adapter.firstClick.getAndSet(false)) {
                    adapter.updateHeader(0);
                }
                // Marks the list as expanded before announcing the inserted rows.
                seenTracker.expanded = true;
                // The range always starts at 3. With getTotalCount() of 10 the call is
                // notifyRangeInserted(3, 7).
                seenTracker.notifyRangeInserted(3, seenTracker.getTotalCount() - 3);
                return;
            }
        }
    }
}
