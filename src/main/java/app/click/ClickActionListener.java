/*
 * Maps one View.OnClickListener onto many unrelated click behaviours. The int actionType fixed at
 * construction selects a branch in onClick, and the two Object fields carry what that branch
 * needs, cast back to the concrete types it expects. Branches dismiss a snackbar after its action,
 * open links, finish a photo crop, run state or zip lookups, expand flavour groups, add wishlist
 * rows to the local greenDAO tables, add vintages to a cart, pick address suggestions, handle ice
 * packs and launch screens with extras and request codes. Beyond the three final fields no state
 * is kept between clicks, and each branch reads its owner's fields at click time, not at
 * construction.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.d2_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.stripe.android.view.PaymentMethodsAdapter;
import com.twitter.sdk.android.tweetui.BaseTweetView;
import com.soltator.CoreApplication;
import com.soltator.activities.AddPriceActivity;
import com.soltator.activities.CommentFeedActivity;
import com.soltator.activities.CropPhotoActivity;
import com.soltator.activities.InputZipCodeBottomSheetActivity;
import com.soltator.activities.MyLogRelatedWines;
import com.soltator.activities.ShowImageActivity;
import com.soltator.activities.VintageDetails;
import com.soltator.checkout.activities.IcePackInfoActivity;
import com.soltator.databasemanager.othermodels.FlavorGroup;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.VintageDao;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.fragments.DecimalReviewFragment;
import com.soltator.jsonModels.ActivityItem;
import com.soltator.jsonModels.ActivityItemBase;
import com.soltator.jsonModels.GroupedActivities;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.marketsection.activities.StyleDetailActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.IcePacksBackend;
import com.soltator.restmanager.models.MerchantBackend;
import com.soltator.restmanager.models.ShippingOptionsBackend;
import com.soltator.restmanager.models.UserVintageUnifiedBackend;
import com.soltator.restmanager.models.WineImageBackend;
import com.soltator.viewmodels.CropPhotoViewModel;

import kotlin.jvm.internal.Intrinsics;

import common.Converters;

import analytics.Analytics;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import shipping.StateSelectionActivity;
import shipping.StateLookupCallback;
import shipping.ZipLookupCallback;

import app.orders.ui.ActivityDialogHelper;
import app.orders.ui.ActivityLauncher;
import app.orders.ui.CartAddRequest;
import util.CartAdapter;
import util.CommentTextFactory;
import util.InputMethods;
import app.orders.ui.PageSource;
import app.orders.ui.PendingCartItems;
import util.StateLookupTask;
import util.WishlistUpdater;
import app.orders.ui.ZipLookupTask;

import adapters.KeyboardUtils;
import adapters.MyRatingsAdapter;
import adapters.ReviewedVintageAdapter;
import app.ui2.UserHeaderAdapter;
import app.ui2.UserVintageAdapter;
import adapters.UserVintageViewHolder;

import winepage.AnalyzingResultAdapter;
import winepage.CommunityReviewsSection;
import winepage.HighlightsView;
import winepage.MerchantListView;
import winepage.ReviewsAdapter;
import winepage.WineSummaryAdapter;

import feed.ActivityFeedFragment;
import feed.ActivityFeedItemAdapter;
import feed.ProfileNavigator;
import feed.ReviewActivityAdapter;

import addressform.AddressSuggestionAdapter;
import address.AddressSuggestion;
import cart.IcePackSection;
import app.ui2.VintageListAdapter;
import ratings.FlavorSelectionHandler;
import reviews.ReviewEditor;
import database.AppHolder;
import session.UserSession;
import network.NetworkUtils;
import images.ImagePrefetcher;
import files.FileUtils;

import nm.o_2;


import soltator.web.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Instances never change after construction. The pairing of actionType with owner and payload
 * types lives only in the switch below, so a listener built with mismatched objects fails with a
 * ClassCastException when clicked, not when built.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case, and every other
     * value falls through to the default vintage-list branch.
     */
    public final int actionType;
    /**
     * The object whose state the branch reads or changes, such as an adapter, activity, snackbar
     * or context. Its required type depends on actionType.
     */
    public final Object owner;
    /**
     * Item-specific data for the branch, such as a view holder, backend model or country code.
     * Case 3 accepts a null file and case 23 a null country code; the other branches dereference
     * it.
     */
    public final Object payload;

    /**
     * Stores the three values as given without any checks. A wrong type only surfaces through the
     * casts in onClick.
     */
    public ClickActionListener(int actionType, Object owner, Object payload) {
        this.actionType = actionType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in a return or a throw, so no case falls through into the next one.
        switch (actionType) {
            // Runs the caller's action listener first and only then dismisses the snackbar. The
            // action therefore still sees the snackbar shown, and getClass throws
            // NullPointerException on a null snackbar before either step runs.
            case 0: {
                Snackbar snackbar = (Snackbar) this.owner;
                View.OnClickListener onClickListener = (View.OnClickListener) this.payload;
                snackbar.getClass();
                onClickListener.onClick(view);
                snackbar.dismiss();
                return;
            }
            // Owner must be a PaymentMethodsAdapter and payload a holder from it; the adapter's
            // static n receives both plus the clicked view.
            case 1: {
                PaymentMethodsAdapter.n((PaymentMethodsAdapter) this.owner, (RecyclerView.ViewHolder) this.payload, view);
                return;
            }
            // Builds an ACTION_VIEW intent for the URL that Converters.toUrl gives for the tweet's
            // data. The result of d2_2.k0 chooses between a quiet return and the "Activity cannot
            // be found" message, and both paths end the handler.
            case 2: {
                BaseTweetView baseTweetView = (BaseTweetView) this.owner;
                o_2 tweet = (o_2) this.payload;
                baseTweetView.getClass();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Converters.toUrl(tweet.D.b2)));
                if (!d2_2.k0(baseTweetView.getContext(), intent)) {
                    im.h_2.c().a("TweetUi", "Activity cannot be found to open URL", null);
                    return;
                }
                return;
            }
            case 3: {
                // A non-null file means the crop produced output. The local result then becomes
                // non-null, which acts as the flag that skips the cancel action below.
                CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) this.owner;
                File file = (File) this.payload;
                Intrinsics.checkNotNullParameter(cropPhotoActivity, "this$0");
                CropPhotoViewModel cropPhotoViewModel = cropPhotoActivity.cropPhotoViewModel;
                if (cropPhotoViewModel != null) {
                    Object result = null;
                    if (file != null) {
                        // Posts FinishTransitionWithResultOk when a file exists and
                        // FinishTransitionWithResultCancel when it is null. Exactly one of the two
                        // actions is posted per click.
                        cropPhotoViewModel.action.postValue(CropPhotoViewModel.Action.FinishTransitionWithResultOk);
                        result = kotlin.Unit.INSTANCE;
                    }
                    if (result == null) {
                        cropPhotoViewModel.action.postValue(CropPhotoViewModel.Action.FinishTransitionWithResultCancel);
                        return;
                    }
                    return;
                }
                // Reaching here means cropPhotoViewModel was never assigned. The click then ends
                // in an UninitializedPropertyAccessException naming that property, and the
                // following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("cropPhotoViewModel");
                throw null;
            }
            case 4: {
                StateSelectionActivity.StateAdapter stateAdapter = (StateSelectionActivity.StateAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = (StateSelectionActivity.StateAdapter.StateViewHolder) this.payload;
                // The tapped row's map is read by adapter position, and only its first key is
                // used. A map with several entries therefore behaves like a single state.
                Map map = stateAdapter.states.get(viewHolder.getAdapterPosition());
                // The cache directory's contents are deleted on every state tap, before the
                // empty-map check. Even a tap that does nothing else clears the cache.
                File cacheDir = stateAdapter.outer.getApplicationContext().getCacheDir();
                Intrinsics.checkNotNullParameter(cacheDir, "cacheDir");
                FileUtils.deleteContents(cacheDir);
                Iterator iterator = map.keySet().iterator();
                // An empty map ends here, with no progress indicator and no lookup.
                if (!iterator.hasNext()) {
                    return;
                }
                String key = (String) iterator.next();
                String countryCode = stateAdapter.outer.countryCode;
                // A country code equal to the stored pref_key_country value sends the choice
                // through the zip lookup, which also gets the map's value for the key. Any other
                // case uses the state lookup with the key alone, including a null countryCode or a
                // missing preference (getString then returns null). Example: "US" stored and "US"
                // here runs ZipLookupTask; nothing stored runs StateLookupTask.
                if (countryCode != null && countryCode.equals(stateAdapter.outer.preferences.getString("pref_key_country", null))) {
                    // Progress is shown on the click's UI thread before the background task is
                    // queued.
                    stateAdapter.outer.showProgress();
                    StateSelectionActivity activity = stateAdapter.outer;
                    String activityCountryCode = activity.countryCode;
                    String value = (String) map.get(key);
                    ZipLookupCallback zipLookupCallback = new ZipLookupCallback(stateAdapter, key);
                    ArrayList<CartBackend> carts = PendingCartItems.carts;
                    // A fresh single-thread executor runs just this task. Calling shutdown right
                    // after execute lets the queued task finish but accepts no more work, so the
                    // thread ends once the lookup returns.
                    ExecutorService zipExecutor = Executors.newSingleThreadExecutor();
                    zipExecutor.execute(new ZipLookupTask("state", key, activityCountryCode, value, activity, zipLookupCallback, 0));
                    zipExecutor.shutdown();
                    return;
                }
                stateAdapter.outer.showProgress();
                StateSelectionActivity activity = stateAdapter.outer;
                String activityCountryCode = activity.countryCode;
                StateLookupCallback stateLookupCallback = new StateLookupCallback(stateAdapter, key);
                ArrayList<CartBackend> carts = PendingCartItems.carts;
                ExecutorService stateExecutor = Executors.newSingleThreadExecutor();
                // Same single-task executor pattern as the zip branch, passing the country code,
                // the literal "state" and the chosen key.
                stateExecutor.execute(new StateLookupTask(activity, stateLookupCallback, activityCountryCode, "state", key));
                stateExecutor.shutdown();
                return;
            }
            case 5: {
                ShowImageActivity showImageActivity = (ShowImageActivity) this.owner;
                ShowImageActivity.VintageInfo imageItem = (ShowImageActivity.VintageInfo) this.payload;
                showImageActivity.getClass();
                PriceAvailabilityBackend priceAvailabilityBackend = imageItem.priceAvailability;
                // The vintage id comes from the price availability's vintage when both exist, else
                // from the item; originVintageId always keeps the item's own id. Example:
                // priceAvailability.vintage.id 42 and item vintageId 7 give vintageId 42 and
                // originVintageId 7. With no priceAvailability, both are 7.
                long vintageId = (priceAvailabilityBackend == null || priceAvailabilityBackend.vintage == null) ? imageItem.vintageId : priceAvailabilityBackend.vintage.id;
                CartAddRequest cartAddRequest = new CartAddRequest(showImageActivity);
                cartAddRequest.price = imageItem.price;
                cartAddRequest.merchantId = imageItem.merchantId;
                cartAddRequest.vintageId = vintageId;
                cartAddRequest.originVintageId = imageItem.vintageId;
                cartAddRequest.currency = imageItem.currency;
                cartAddRequest.quantity = imageItem.quantity;
                cartAddRequest.source = imageItem.source;
                // Every request field is assigned above before start is called.
                cartAddRequest.start();
                return;
            }
            case 6: {
                KeyboardUtils keyboardUtils = (KeyboardUtils) this.owner;
                KeyboardUtils.FlavorViewHolder flavorViewHolder = (KeyboardUtils.FlavorViewHolder) this.payload;
                keyboardUtils.getClass();
                // View type 1 marks a group header row; any other type is a single flavour row.
                if (flavorViewHolder.getItemViewType() != 1) {
                    // A flavour row inserts its keyword name into the review text field of the
                    // DecimalReviewFragment reached through the listener, which must be a
                    // FlavorSelectionHandler. It then records a rating action. The 520 and true
                    // arguments go to insertText unchanged.
                    KeyboardUtils.OnFlavorSelectedListener listener = keyboardUtils.listener;
                    String name = keyboardUtils.getFlavor(flavorViewHolder.getBindingAdapterPosition()).flavorKeyword.name;
                    DecimalReviewFragment fragment = ((FlavorSelectionHandler) listener).fragment;
                    fragment.getClass();
                    CommentTextFactory commentTextFactory = CommentTextFactory.getInstance();
                    EditText editText = (EditText) fragment.binding.reviewInput.editText;
                    commentTextFactory.getClass();
                    CommentTextFactory.insertText(editText, 520, name, true);
                    Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_RATING_ACTION, "Type", "Flavour selected");
                    return;
                }
                // Membership in expandedGroups is the expansion state. The group's child rows sit
                // directly below its header, starting at header position + 1. Example: a header at
                // position 3 with 4 flavours inserts or removes rows 4 to 7.
                int bindingAdapterPosition = flavorViewHolder.getBindingAdapterPosition();
                FlavorGroup flavorGroup = keyboardUtils.getGroup(bindingAdapterPosition);
                boolean contains = keyboardUtils.expandedGroups.contains(flavorGroup);
                // The set is changed before the notify call, so the adapter's count and position
                // lookups already match the new state when RecyclerView queries them.
                if (contains) {
                    keyboardUtils.expandedGroups.remove(flavorGroup);
                    keyboardUtils.notifyItemRangeRemoved(bindingAdapterPosition + 1, keyboardUtils.flavorsByGroup.get(flavorGroup).size());
                } else {
                    keyboardUtils.expandedGroups.add(flavorGroup);
                    keyboardUtils.notifyItemRangeInserted(bindingAdapterPosition + 1, keyboardUtils.flavorsByGroup.get(flavorGroup).size());
                }
                // The chevron turns from 0 to 180 degrees on expand and from 180 back to 0 on
                // collapse. It pivots on its own centre: type 1 is relative to self and 0.5 is
                // half the width and height. With setFillAfter(true) the final angle stays after
                // the 250 ms run.
                RotateAnimation rotateAnimation = new RotateAnimation(contains ? 180.0f : 0.0f, contains ? 0.0f : 180.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(250);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setFillAfter(true);
                flavorViewHolder.binding.chevron.startAnimation(rotateAnimation);
                return;
            }
            case 7: {
                UserVintageAdapter userVintageAdapter = (UserVintageAdapter) this.owner;
                UserVintageViewHolder viewHolder = (UserVintageViewHolder) this.payload;
                // Analytics fires only when the list belongs to another user and has a name.
                if (!UserSession.isCurrentUser(userVintageAdapter.userId) && userVintageAdapter.getListName() != null) {
                    Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_LIST_BUTTON_PRESS, "List", userVintageAdapter.getListName(), "Button", "User wishlist");
                }
                // The backend item is read from the row view's tag, so the bind code must have set
                // it there. An item without a vintage ignores the tap.
                UserVintageUnifiedBackend userVintageUnifiedBackend = (UserVintageUnifiedBackend) viewHolder.itemView.getTag();
                if (userVintageUnifiedBackend.vintage != null) {
                    // Looks for an existing local UserVintage that matches the user condition and
                    // this vintage id, reading at most one row.
                    QueryBuilder queryBuilder = AppHolder.getUserVintageDao().queryBuilder();
                    WhereCondition userCondition = androidx.preference.c_2.k(UserVintageDao.Properties.User_id);
                    WhereCondition[] conditions = {UserVintageDao.Properties.Vintage_id.eq(userVintageUnifiedBackend.vintage.getId())};
                    queryBuilder.where(userCondition, conditions);
                    queryBuilder.limit(1);
                    List<UserVintage> results = queryBuilder.list();
                    UserVintage userVintage = (results == null || results.isEmpty()) ? null : results.get(0);
                    // With no local row, one is created for the current user and tied to a
                    // LabelScan. If the item has its own image, that image is used and stored with
                    // insertOrReplace, so a repeated label id overwrites the old scan. Otherwise
                    // the scan is converted from the vintage. Either way the image is prefetched.
                    if (userVintage == null) {
                        userVintage = new UserVintage();
                        userVintage.setUser_id(CoreApplication.j());
                        userVintage.setVintage_id(userVintageUnifiedBackend.vintage.getId());
                        userVintage.setCreated_at(new Date());
                        WineImageBackend image = userVintageUnifiedBackend.image;
                        LabelScan labelScan;
                        if (image != null) {
                            ImagePrefetcher.prefetch(image);
                            labelScan = new LabelScan();
                            labelScan.setImage_id(userVintageUnifiedBackend.image.getLocation());
                            labelScan.setId(userVintageUnifiedBackend.label_id);
                            labelScan.setUser_id(userVintageAdapter.userId);
                            AppHolder.getLabelScanDao().insertOrReplace(labelScan);
                        } else {
                            ImagePrefetcher.prefetch(userVintageUnifiedBackend.vintage.image);
                            labelScan = Converters.toLabelScan(userVintageUnifiedBackend.vintage);
                        }
                        // The new row takes the scan's local id before its insert, linking it to
                        // the scan just stored or converted.
                        userVintage.setLocal_label_id(labelScan.getLocal_id());
                        AppHolder.getUserVintageDao().insert(userVintage);
                    }
                    // Existing and newly created rows both go to WishlistUpdater, and the whole
                    // list is then redrawn.
                    new WishlistUpdater(userVintage).execute();
                    userVintageAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 8: {
                ReviewedVintageAdapter reviewedVintageAdapter = (ReviewedVintageAdapter) this.owner;
                UserVintageUnifiedBackend userVintageUnifiedBackend = (UserVintageUnifiedBackend) this.payload;
                if (!UserSession.isCurrentUser(reviewedVintageAdapter.userId) && reviewedVintageAdapter.getListName() != null) {
                    Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_LIST_BUTTON_PRESS, "List", reviewedVintageAdapter.getListName(), "Button", "Open review");
                }
                Intent intent = new Intent(reviewedVintageAdapter.context, CommentFeedActivity.class);
                Review review = userVintageUnifiedBackend.review;
                // review_id is added only for a review that has a server id, while activity_id is
                // always sent.
                if (!(review == null || review.getId() == null)) {
                    intent.putExtra("review_id", userVintageUnifiedBackend.review.getId());
                }
                intent.putExtra("activity_id", userVintageUnifiedBackend.activityId);
                // Launching through the fragment sends the result, with request code 1007, back to
                // that fragment. Without a fragment the screen opens from the context, and no
                // result comes back to this adapter.
                Fragment fragment = reviewedVintageAdapter.fragment;
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 1007);
                    return;
                } else {
                    reviewedVintageAdapter.context.startActivity(intent);
                    return;
                }
            }
            case 9: {
                MyRatingsAdapter myRatingsAdapter = (MyRatingsAdapter) this.owner;
                UserVintageViewHolder viewHolder = (UserVintageViewHolder) this.payload;
                myRatingsAdapter.getClass();
                // The edit event is tracked before the review check, so it is recorded even when
                // no editor opens.
                Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_LIST_BUTTON_PRESS, "List", myRatingsAdapter.listName, "Button", "Edit review");
                UserVintage userVintage = MyRatingsAdapter.getUserVintage(viewHolder);
                Review localReview = userVintage.getLocal_review();
                // With a local review, the editor opens prefilled with its rating. Without one,
                // the edit button is hidden (8 is View.GONE).
                if (localReview != null) {
                    ReviewEditor.open(myRatingsAdapter.activity, userVintage, userVintage.getLocal_vintage(), localReview.getRating(), null, null, false);
                } else {
                    viewHolder.editReviewButton.setVisibility(8);
                }
                return;
            }
            case 10: {
                UserHeaderAdapter userHeaderAdapter = (UserHeaderAdapter) this.owner;
                UserHeaderAdapter.HeaderViewHolder headerViewHolder = (UserHeaderAdapter.HeaderViewHolder) this.payload;
                userHeaderAdapter.getClass();
                Intent intent = new Intent(userHeaderAdapter.activity, UserPreferenceActivity.class);
                // The preference screen opens with a shared-element transition on the header's
                // profile image, keyed by the name shared_profile_image. The image only animates
                // across if the destination gives its view the same transition name.
                userHeaderAdapter.activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(userHeaderAdapter.activity, headerViewHolder.profileImage, "shared_profile_image").toBundle());
                return;
            }
            case 11: {
                ReviewsAdapter reviewsAdapter = (ReviewsAdapter) this.owner;
                Review review = (Review) this.payload;
                reviewsAdapter.getClass();
                // Offline taps do nothing. Online taps open the review's comment feed with request
                // code 2004, so the host receives the result.
                if (NetworkUtils.isConnected()) {
                    Intent intent = new Intent(view.getContext(), CommentFeedActivity.class);
                    intent.putExtra("activity_id", review.getActivityId());
                    reviewsAdapter.host.startActivityForResult(intent, 2004);
                    return;
                }
                return;
            }
            case 12: {
                HighlightsView.HighlightAdapter highlightAdapter = (HighlightsView.HighlightAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = (HighlightsView.HighlightAdapter.HighlightViewHolder) this.payload;
                highlightAdapter.outer.showDetails(viewHolder.itemView);
                return;
            }
            case 13: {
                CommunityReviewsSection communityReviewsSection = (CommunityReviewsSection) this.owner;
                CommunityReviewsSection.TabViewHolder tabViewHolder = (CommunityReviewsSection.TabViewHolder) this.payload;
                communityReviewsSection.selectTab(tabViewHolder);
                // The event always reports the Recent tab, whichever tab holder was tapped.
                Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_TAB_CHANGE, "Tab", "Recent");
                return;
            }
            case 14: {
                AnalyzingResultAdapter analyzingResultAdapter = (AnalyzingResultAdapter) this.owner;
                Vintage vintage = (Vintage) this.payload;
                analyzingResultAdapter.getClass();
                // Finds the user's other logged vintages of the same wine. It combines the user
                // condition with a vintage id not equal to the tapped one, and joins Vintage so
                // the wine id can be matched.
                QueryBuilder queryBuilder = AppHolder.getUserVintageDao().queryBuilder();
                WhereCondition userCondition = androidx.preference.c_2.k(UserVintageDao.Properties.User_id);
                WhereCondition[] conditions = new WhereCondition[1];
                Property vintageIdProperty = UserVintageDao.Properties.Vintage_id;
                conditions[0] = vintageIdProperty.notEq(vintage.getId());
                queryBuilder.where(userCondition, conditions);
                queryBuilder.join(vintageIdProperty, Vintage.class).where(VintageDao.Properties.Wine_id.eq(vintage.getWine_id()));
                // Orders the results by the vintage year column
                String yearColumn = VintageDao.Properties.Year.columnName;
                queryBuilder.orderRaw(yearColumn);
                List<UserVintage> results = queryBuilder.list();
                // No other vintages means the tap does nothing.
                if (!results.isEmpty()) {
                    // Several rows can share one vintage id. The set keeps only the first row for
                    // each id, in year order, so uniqueVintages holds one entry per vintage.
                    // Example: rows with vintage ids 5, 5, 9 give a list of two, with 5 first.
                    HashSet hashSet = new HashSet();
                    ArrayList uniqueVintages = new ArrayList();
                    for (UserVintage userVintage : results) {
                        if (!hashSet.contains(userVintage.getVintage_id())) {
                            hashSet.add(userVintage.getVintage_id());
                            uniqueVintages.add(userVintage);
                        }
                    }
                    UserVintage firstUserVintage = (UserVintage) uniqueVintages.get(0);
                    // Exactly one other vintage opens that entry directly, with the MYLOG source,
                    // instead of a list.
                    if (uniqueVintages.size() == 1) {
                        AppCompatActivity context = (AppCompatActivity) view.getContext();
                        ActivityLauncher activityLauncher = new ActivityLauncher(context);
                        activityLauncher.setUserVintage(firstUserVintage);
                        activityLauncher.source = PageSource.MYLOG;
                        activityLauncher.launch();
                        return;
                    }
                    // Two or more vintages open the related-wines list, titled from the first
                    // entry. A non-empty user correction wins over the stored year and wine name.
                    // The name is null when there is no correction and no local wine.
                    Intent intent = new Intent(view.getContext(), MyLogRelatedWines.class);
                    String year = (firstUserVintage.getLocal_corrections() == null || TextUtils.isEmpty(firstUserVintage.getLocal_corrections().getVintage_year())) ? firstUserVintage.getLocal_vintage().getYear() : firstUserVintage.getLocal_corrections().getVintage_year();
                    String name = (firstUserVintage.getLocal_corrections() == null || TextUtils.isEmpty(firstUserVintage.getLocal_corrections().getWine_name())) ? firstUserVintage.getLocal_vintage().getLocal_wine() != null ? firstUserVintage.getLocal_vintage().getLocal_wine().getName() : null : firstUserVintage.getLocal_corrections().getWine_name();
                    // Only a non-empty year changes the name; a blank year leaves it as it is.
                    if (!TextUtils.isEmpty(year)) {
                        name = android.support.v4.media.f_2.i(name, " ", year);
                    }
                    intent.putExtra("title", view.getResources().getString(R.string.other_vintages_for, new Object[]{name}));
                    intent.putExtra("arg_vintage_detail_type", VintageDetails.DetailType.TYPE_LOG_OTHER_VINTAGES);
                    intent.putExtra("VINTAGE_ID", vintage.getId());
                    intent.putExtra("wine_id", vintage.getWine_id());
                    // Request code 2010 is also used by the add-price branch in case 15.
                    analyzingResultAdapter.host.startActivityForResult(intent, 2010);
                    return;
                }
                return;
            }
            case 15: {
                AnalyzingResultAdapter analyzingResultAdapter = (AnalyzingResultAdapter) this.owner;
                UserVintage userVintage = (UserVintage) this.payload;
                analyzingResultAdapter.getClass();
                Intent intent = new Intent(view.getContext(), AddPriceActivity.class);
                intent.putExtra("from", "AnalyzingActivity");
                // LOCAL_USER_VINTAGE_ID is sent only when the row has a server id, though the
                // value sent is the local id. local_label_id is always sent.
                if (userVintage.getId() != null) {
                    intent.putExtra("LOCAL_USER_VINTAGE_ID", userVintage.getLocal_id());
                }
                intent.putExtra("local_label_id", userVintage.getLocal_label_id());
                analyzingResultAdapter.host.startActivityForResult(intent, 2010);
                return;
            }
            case 16: {
                WineSummaryAdapter wineSummaryAdapter = (WineSummaryAdapter) this.owner;
                WineSummaryAdapter.TabViewHolder tabViewHolder = (WineSummaryAdapter.TabViewHolder) this.payload;
                // initialSelection is cleared before selectTab, so selectTab already sees it as
                // false. The event always names the Critics tab.
                wineSummaryAdapter.initialSelection = false;
                Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_SCREEN_ACTION, "Type", "Summary tab: Critics");
                wineSummaryAdapter.selectTab(tabViewHolder);
                return;
            }
            case 17: {
                MerchantListView merchantListView = (MerchantListView) this.owner;
                MerchantBackend merchantBackend = (MerchantBackend) this.payload;
                merchantListView.openMerchant(merchantBackend);
                return;
            }
            case 18: {
                IcePackInfoActivity icePackInfoActivity = (IcePackInfoActivity) this.owner;
                CartBackend cartBackend = (CartBackend) this.payload;
                icePackInfoActivity.getClass();
                Intent intent = new Intent();
                intent.putExtra("ARG_SHOPPING_CART_ID", cartBackend.id);
                intent.putExtra("ARG_ICE_PACK_ACCEPTED", true);
                // Returns RESULT_OK (-1) with the cart id and an accepted flag, then closes with
                // the shared-element exit transition.
                icePackInfoActivity.setResult(-1, intent);
                icePackInfoActivity.supportFinishAfterTransition();
                return;
            }
            case 19: {
                AddressSuggestionAdapter addressSuggestionAdapter = (AddressSuggestionAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = (AddressSuggestionAdapter.SuggestionViewHolder) this.payload;
                addressSuggestionAdapter.getClass();
                // Selection is single: every suggestion is unmarked, then the tapped one is
                // marked, so exactly one is selected afterwards.
                int adapterPosition = viewHolder.getAdapterPosition();
                AddressSuggestion selectedSuggestion = (AddressSuggestion) addressSuggestionAdapter.suggestions.get(adapterPosition);
                Iterator iterator = addressSuggestionAdapter.suggestions.iterator();
                while (iterator.hasNext()) {
                    ((AddressSuggestion) iterator.next()).selected = false;
                }
                selectedSuggestion.selected = true;
                // All rows are refreshed with a non-null payload. RecyclerView then hands that
                // payload to the partial onBindViewHolder overload instead of a full rebind.
                addressSuggestionAdapter.notifyItemRangeChanged(0, addressSuggestionAdapter.getItemCount(), new Object());
                AddressFormat addressFormat = addressSuggestionAdapter.addressFormat;
                // The form inputs are filled only when an address format is known. Without one,
                // the tap changes only the selection.
                if (addressFormat != null) {
                    selectedSuggestion.fill(addressSuggestionAdapter.streetInput, addressSuggestionAdapter.cityInput, addressSuggestionAdapter.stateInput, addressSuggestionAdapter.zipInput, addressFormat, addressSuggestionAdapter.countryCode);
                    return;
                }
                return;
            }
            case 20: {
                IcePackSection icePackSection = (IcePackSection) this.owner;
                IcePackSection.IcePackViewHolder icePackViewHolder = (IcePackSection.IcePackViewHolder) this.payload;
                // When ice packs are mandatory, the checkbox is not toggled; a toast may explain
                // the bottle threshold instead. A null merchant, shipping options, ice packs or
                // price list ends the tap silently.
                if (icePackSection.isMandatory()) {
                    CartBackend cartBackend = PendingCartItems.getCart(icePackSection.cartId);
                    int totalBottleCount = cartBackend.total_bottle_count;
                    MerchantBackend merchantBackend = cartBackend.merchant;
                    if (merchantBackend != null) {
                        ShippingOptionsBackend shippingOptionsBackend = merchantBackend.shipping_options;
                        if (shippingOptionsBackend != null) {
                            IcePacksBackend icePacksBackend = shippingOptionsBackend.ice_packs;
                            if (icePacksBackend != null) {
                                List<IcePacksBackend.Price> prices = icePacksBackend.prices;
                                if (prices != null) {
                                    // The price list is sorted in place with the a_2(5)
                                    // comparator. The loop then keeps the last price whose
                                    // bottles_ceiling is at or below the cart's bottle count.
                                    // Example: ceilings in order 6, 12 and a cart of 8 bottles: 6
                                    // matches and 12 does not, so the 6 entry is kept.
                                    Collections.sort(prices, new com.stripe.android.core.networking.a_2(5));
                                    IcePacksBackend.Price price = null;
                                    for (IcePacksBackend.Price candidate : prices) {
                                        if (totalBottleCount >= candidate.bottles_ceiling) {
                                            price = candidate;
                                        }
                                    }
                                    // The toast shows only for a matched price with a positive
                                    // ceiling; duration 0 is Toast.LENGTH_SHORT.
                                    if (price != null && price.bottles_ceiling > 0) {
                                        Toast.makeText(icePackSection.activity.getApplicationContext(), icePackSection.activity.getString(com.soltator.checkout.R.string.ice_packs_bottles_ceiling, price.bottles_ceiling), 0).show();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Optional ice packs toggle first, so the cart adapter is told the checked state
                // after the toggle.
                icePackViewHolder.checkBox.toggle();
                icePackSection.cartAdapter.onIcePacksChanged(icePackViewHolder.checkBox.isChecked());
                return;
            }
            case 21: {
                CartAdapter.CartZipCodeHelper cartZipCodeHelper = (CartAdapter.CartZipCodeHelper) this.owner;
                CartAdapter.CartZipCodeHelper.MerchantViewHolder merchantViewHolder = (CartAdapter.CartZipCodeHelper.MerchantViewHolder) this.payload;
                cartZipCodeHelper.getClass();
                // Rows without a merchant id ignore the tap. Otherwise the explore results screen
                // opens by class name in this package, with the merchant id as a filter.
                if (merchantViewHolder.getMerchantId() != null) {
                    Intent intent = new Intent();
                    intent.setClassName(cartZipCodeHelper.context.getPackageName(), "com.soltator.activities.ExploreResultsActivity");
                    intent.putExtra("merchant_id", merchantViewHolder.getMerchantId());
                    cartZipCodeHelper.context.startActivity(intent);
                    return;
                }
                return;
            }
            case 22: {
                Activity activity = (Activity) this.owner;
                ActivityDialogHelper.ValueForMoneyInfo valueForMoneyInfo = (ActivityDialogHelper.ValueForMoneyInfo) this.payload;
                Intent intent = new Intent();
                // Starts the value-for-money popup by class name and passes the style name, rating
                // and both prices in one bundle. ContextCompat.startActivity gets null options, so
                // no transition options apply.
                intent.setClassName(activity, "com.soltator.activities.ExplainValueForMoneyPopupActivity");
                Bundle bundle = new Bundle();
                bundle.putString("wine_style", valueForMoneyInfo.wineStyle.getName());
                bundle.putFloat("rating", valueForMoneyInfo.rating);
                bundle.putString("price", valueForMoneyInfo.price);
                bundle.putString("usual_price", valueForMoneyInfo.usualPrice);
                intent.putExtras(bundle);
                androidx.core.content.ContextCompat.startActivity(activity, intent, null);
                return;
            }
            case 23: {
                Context context = (Context) this.owner;
                String countryCode = (String) this.payload;
                // Only a FragmentActivity context opens the zip code sheet; any other context
                // ignores the tap. countryCode is optional, while the source string and the
                // ARG_FROM_PILL flag are always sent.
                if (context instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) context;
                    Intent intent = new Intent(fragmentActivity, InputZipCodeBottomSheetActivity.class);
                    if (countryCode != null) {
                        intent.putExtra("countryCode", countryCode);
                    }
                    intent.putExtra("source_string", "Ship-to");
                    intent.putExtra("ARG_FROM_PILL", true);
                    fragmentActivity.startActivity(intent);
                    return;
                }
                return;
            }
            case 24: {
                ProfileNavigator profileNavigator = (ProfileNavigator) this.owner;
                RecyclerView.ViewHolder viewHolder = (ProfileNavigator.ItemViewHolder) this.payload;
                ProfileNavigator.CommentClickListener commentClickListener = profileNavigator.commentClickListener;
                // With a comment listener set, the tap focuses the comment input of the
                // CommentFeedActivity held in the listener's b field and shows the keyboard.
                // Otherwise it opens the activity item when online, or shows the offline message.
                if (commentClickListener != null) {
                    CommentFeedActivity commentFeedActivity = (CommentFeedActivity) ((com.facebook.appevents.ml.a_2) commentClickListener).b;
                    commentFeedActivity.commentInput.requestFocus();
                    InputMethods.showKeyboard(commentFeedActivity.commentInput.getContext());
                } else if (NetworkUtils.isConnected()) {
                    // The holder's binding position is mapped through toDataPosition before
                    // getItem. A raw position would read the wrong item wherever the two differ.
                    ActivityItemBase item = profileNavigator.getItem(profileNavigator.toDataPosition(viewHolder.getBindingAdapterPosition()));
                    ProfileNavigator.openActivity(viewHolder.itemView.getContext(), item.id);
                } else {
                    profileNavigator.showOfflineMessage();
                }
                return;
            }
            case 25: {
                ProfileNavigator reviewActivityAdapter = (ReviewActivityAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = (ReviewActivityAdapter.ReviewViewHolder) this.payload;
                reviewActivityAdapter.getClass();
                ActivityItemBase item = reviewActivityAdapter.getItem(reviewActivityAdapter.toDataPosition(viewHolder.getAdapterPosition()));
                // The activity item opens only when no customHandler is set; with one set, this
                // listener does nothing.
                if (reviewActivityAdapter.customHandler == null) {
                    ProfileNavigator.openActivity(viewHolder.itemView.getContext(), item.id);
                    return;
                }
                return;
            }
            case 26: {
                ActivityFeedFragment activityFeedFragment = (ActivityFeedFragment) this.owner;
                ActivityFeedFragment.FeedViewHolder feedViewHolder = (ActivityFeedFragment.FeedViewHolder) this.payload;
                UserVintage userVintage = activityFeedFragment.getUserVintage(feedViewHolder);
                FragmentActivity fragmentActivity = activityFeedFragment.activity;
                // Adds the feed item's vintage to the cart with vintageId and originVintageId
                // equal. The source label is notification center or newsfeed, depending on
                // fromNotificationCenter.
                CartAddRequest cartAddRequest = new CartAddRequest(fragmentActivity);
                cartAddRequest.vintageId = userVintage.getVintage_id();
                cartAddRequest.originVintageId = userVintage.getVintage_id();
                cartAddRequest.source = (activityFeedFragment.fromNotificationCenter ? PageSource.NOTIFICATION_CENTER : PageSource.NEWSFEED).label;
                cartAddRequest.start();
                return;
            }
            case 27: {
                ProfileNavigator activityFeedItemAdapter = (ActivityFeedItemAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = (ActivityFeedItemAdapter.GroupViewHolder) this.payload;
                GroupedActivities object = (GroupedActivities) activityFeedItemAdapter.getItem(activityFeedItemAdapter.positionHelper.toItemPosition(viewHolder.getAdapterPosition())).getObject();
                List<ActivityItem> activityItems = object.activityItems;
                // A group without items ignores the tap. Otherwise the story id comes first, when
                // there is a story, followed by each item id in list order. Example: story 10 and
                // items 11, 12 give [10, 11, 12].
                if (!activityItems.isEmpty()) {
                    ArrayList activityItemIds = new ArrayList();
                    ActivityItemBase story = object.story;
                    if (story != null) {
                        activityItemIds.add(Long.valueOf(story.id));
                    }
                    for (ActivityItem activityItem : activityItems) {
                        activityItemIds.add(Long.valueOf(activityItem.id));
                    }
                    Intent intent = new Intent();
                    intent.setClassName(view.getContext(), "com.soltator.activities.ActivitiesActivity");
                    intent.putExtra("activity_item_ids", activityItemIds);
                    activityFeedItemAdapter.activity.startActivity(intent);
                    return;
                }
                return;
            }
            case 28: {
                StyleDetailActivity styleDetailActivity = (StyleDetailActivity) this.owner;
                WineStyle wineStyle = (WineStyle) this.payload;
                styleDetailActivity.getClass();
                // Opens a wine list for the screen's country code and the tapped style name, with
                // the literal "country" as the third argument.
                styleDetailActivity.openWineList(styleDetailActivity.styleInfo.countryCode, wineStyle.getName(), "country");
                return;
            }
            default: {
                // Any actionType outside 0 to 28 lands here, so owner must be a VintageListAdapter
                // and payload a Vintage. The vintage's own id fills both vintageId and
                // originVintageId, and the source is the adapter's source label.
                VintageListAdapter vintageListAdapter = (VintageListAdapter) this.owner;
                Vintage vintage = (Vintage) this.payload;
                FragmentActivity fragmentActivity = vintageListAdapter.activity;
                CartAddRequest cartAddRequest = new CartAddRequest(fragmentActivity);
                cartAddRequest.vintageId = vintage.getId();
                cartAddRequest.originVintageId = vintage.getId();
                cartAddRequest.source = vintageListAdapter.source.label;
                cartAddRequest.start();
                return;
            }
        }
    }
}
