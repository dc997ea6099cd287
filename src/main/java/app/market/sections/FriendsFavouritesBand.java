/*
 * Builds the friends favourites carousel from wines that the user's mutual friends rated highly
 * and that currently have a price. loadItems makes blocking network calls. It reads up to 200
 * followed users and collects vintages reviewed at 4 stars or more by the first five mutual,
 * non-featured friends. It then drops unpriced vintages, saves the rest locally and picks one
 * review per vintage. The result goes to the callback as FriendsFavouritesData, and loadItems also
 * creates the VintageListAdapter stored in the inherited adapter field. bindViewHolder later fills
 * the band list's adapter with these vintages and reviews.
 */
package app.market.sections;

import android.text.TextUtils;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.databasemanager.othermodels.ActivityVerb;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.jsonModels.ActivityItem;
import com.soltator.marketsection.R;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import com.soltator.restmanager.models.ReviewBackend;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.restmanager.models.UserVintageBackend;
import com.soltator.restmanager.models.VintageBackend;
import com.soltator.views.BubblesTextureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import analytics.Analytics;
import app.callbacks2.BaseVintageAdapter;
import app.orders.ui.PageSource;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import app.ui2.VintageListAdapter;
import app.ixdatix.ui.VintageCarouselSection;
import bands.RecyclerBand;
import callbacks.LoadCallback;
import database.AppHolder;
import host.SectionHost;
import locale.LocaleUtils;
import retrofit2.Response;
import viewtypes.ItemViewType;

public final class FriendsFavouritesBand extends VintageCarouselSection {
    public final FragmentActivity activity;

    /**
     * Loaded result: the vintages in display order and, for each vintage id, the one review shown
     * with it.
     */
    public static final class FriendsFavouritesData {
        public final List<Vintage> vintages;
        public final LongSparseArray<ReviewBackend> reviewsByVintage;

        public FriendsFavouritesData(ArrayList<Vintage> vintages, LongSparseArray<ReviewBackend> reviewsByVintage) {
            this.vintages = vintages;
            this.reviewsByVintage = reviewsByVintage;
        }
    }

    public FriendsFavouritesBand(SectionHost host, FragmentActivity fragmentActivity) {
        super(host);
        this.activity = fragmentActivity;
    }

    @Override
    public final BubblesTextureView.Scheme getBubblesScheme() {
        return BubblesTextureView.Scheme.RUBY;
    }

    public final String getTitle() {
        return this.activity.getString(R.string.your_friends_favorites);
    }

    @Override
    public final ItemViewType getSectionType() {
        return ItemViewType.FRIENDS_FAVORITES;
    }

    @Override
    public final String getAnalyticsName() {
        return "Friends Favourites";
    }

    @Override
    public final synchronized void loadItems(LoadCallback callback) throws IOException {
        List<UserBackend> users;
        ArrayList<Long> vintageIds = new ArrayList<>();
        // Keyed by vintage id, so a wine rated by several friends appears only once. vintageIds
        // may hold duplicates and is used only for the price request.
        LongSparseArray vintagesById = new LongSparseArray<>();
        // Maps each vintage id to a list of every qualifying review; the list is cut down to one
        // review before the result is passed on.
        LongSparseArray reviewsByVintage = new LongSparseArray<>();
        LocaleUtils.getInstance();
        // Asks for page 0 with up to 200 users. A null, failed or empty response leaves both maps
        // empty, which ends in onError below.
        Response followingResponse = LocaleUtils.getApi().getFollowing(CoreApplication.getCurrentUserId(), 0, Integer.valueOf(200), Boolean.valueOf(true)).execute();
        // friendCount starts at 1 and grows only for mutual friends whose ratings were requested. The check
        // below stops the loop after the fifth such friend (1 + 5 = 6 > 5)
        int friendCount = 1;
        if (!(followingResponse == null || !followingResponse.isSuccessful() || (users = (List<UserBackend>) followingResponse.body()) == null || users.isEmpty())) {
            for (UserBackend userBackend : users) {
                // Only mutual, non-featured friends are taken into account
                if (!userBackend.getIs_featured() && userBackend.relationship != null && userBackend.relationship.getIs_followed_by_me() && userBackend.relationship.getIs_following_me()) {
                    LocaleUtils.getInstance();
                    // Requests page 0 of the friend's rating activities, 50 at most.
                    Response ratingsResponse = LocaleUtils.getApi().getRatingActivities(Long.toString(userBackend.getId().longValue()), Integer.valueOf(0), Integer.valueOf(50), null).execute();
                    if (ratingsResponse != null && ratingsResponse.isSuccessful() && ratingsResponse.body() != null && !((List) ratingsResponse.body()).isEmpty()) {
                        for (ActivityItem activityItem : (List<ActivityItem>) ratingsResponse.body()) {
                            // Only "reviewed" activities on a user vintage whose object really is
                            // a UserVintageBackend are used.
                            if (activityItem != null && ActivityVerb.reviewed.equals(activityItem.verb) && ActivityObjectType.user_vintage.equals(activityItem.object_type) && (activityItem.getObject() instanceof UserVintageBackend)) {
                                UserVintageBackend userVintageBackend = (UserVintageBackend) activityItem.getObject();
                                // Ratings below 4.0 are ignored, so 3.9 is dropped and 4.0 is
                                // kept.
                                if (userVintageBackend.vintage != null && userVintageBackend.review != null && userVintageBackend.review.getRating() >= 4.0f) {
                                    vintageIds.add(Long.valueOf(userVintageBackend.vintage.getId()));
                                    vintagesById.put(userVintageBackend.vintage.getId(), userVintageBackend.vintage);
                                    if (reviewsByVintage.get(userVintageBackend.vintage.getId(), null) == null) {
                                        reviewsByVintage.put(userVintageBackend.vintage.getId(), new ArrayList());
                                    }
                                    // Attaches the friend and the source activity to the review
                                    // object, and that object is what the adapter later receives.
                                    userVintageBackend.review.user = userBackend;
                                    userVintageBackend.review.activity = activityItem;
                                    ((List) reviewsByVintage.get(userVintageBackend.vintage.getId(), null)).add(userVintageBackend.review);
                                }
                            }
                        }
                    }
                    friendCount++;
                }
                if (friendCount > 5) {
                    break;
                }
            }
            // One price request covers all collected ids, duplicates included.
            PriceAvailabilityResponse priceAvailabilityResponse = WineResultsUtil.fetchPrices(vintageIds);
            if (!(priceAvailabilityResponse == null || priceAvailabilityResponse.vintages == null || priceAvailabilityResponse.vintages.isEmpty())) {
                // pricedCount starts at 1, so at most nine priced vintages survive. The tenth and
                // later priced ones, like any without a positive price, are removed from both maps
                // in key-set order. Vintages missing from the response are left untouched.
                int pricedCount = 1;
                for (Long l : priceAvailabilityResponse.vintages.keySet()) {
                    PriceAvailabilityBackend priceAvailabilityBackend = priceAvailabilityResponse.vintages.get(l);
                    if (pricedCount >= 10 || priceAvailabilityBackend == null || !(WineResultsUtil.getPrice(priceAvailabilityBackend) > 0.0f)) {
                        vintagesById.remove(l.longValue());
                        reviewsByVintage.remove(l.longValue());
                    } else {
                        pricedCount++;
                    }
                }
            }
        }
        ArrayList vintages = new ArrayList();
        // Each kept vintage is saved through SearchResultMapper and read back from the local DAO,
        // so the list holds database Vintage objects instead of backend ones.
        int size = vintagesById.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                VintageBackend vintageBackend = (VintageBackend) vintagesById.get(vintagesById.keyAt(i), null);
                SearchResultMapper.saveVintage(vintageBackend, false);
                vintages.add(AppHolder.getVintageDao().load(Long.valueOf(vintageBackend.getId())));
            }
        }
        // Fewer than four vintages ends in onError and creates no adapter; this also covers a
        // failed friends request.
        if (vintages.size() > 3) {
            LongSparseArray<ReviewBackend> chosenReviews = new LongSparseArray<>();
            for (int i = 0; i < reviewsByVintage.size(); i++) {
                long h = reviewsByVintage.keyAt(i);
                List list = (List) reviewsByVintage.get(h, null);
                if (list != null && !list.isEmpty()) {
                    // Prefer the best rated reviews with a note, else the best rated ones
                    ArrayList bestNotedReviews = new ArrayList();
                    ArrayList bestReviews = new ArrayList();
                    // Example: one 4.5 review without a note and two 4.0 reviews with notes.
                    // bestNotedReviews holds both 4.0 reviews and bestReviews holds the 4.5 one,
                    // so one of the 4.0 reviews is picked at random.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ReviewBackend reviewBackend = (ReviewBackend) it.next();
                        // Ties with the current best rating are added, while a higher rating
                        // clears the list first. Each list therefore holds only reviews that share
                        // the highest rating seen so far.
                        if (!TextUtils.isEmpty(reviewBackend.getNote()) && (bestNotedReviews.isEmpty() || reviewBackend.getRating() >= ((ReviewBackend) bestNotedReviews.get(0)).getRating())) {
                            if (!bestNotedReviews.isEmpty() && reviewBackend.getRating() > ((ReviewBackend) bestNotedReviews.get(0)).getRating()) {
                                bestNotedReviews.clear();
                            }
                            bestNotedReviews.add(reviewBackend);
                        }
                        if (bestReviews.isEmpty() || reviewBackend.getRating() >= ((ReviewBackend) bestReviews.get(0)).getRating()) {
                            if (!bestReviews.isEmpty() && reviewBackend.getRating() > ((ReviewBackend) bestReviews.get(0)).getRating()) {
                                bestReviews.clear();
                            }
                            bestReviews.add(reviewBackend);
                        }
                    }
                    if (!bestNotedReviews.isEmpty()) {
                        Collections.shuffle(bestNotedReviews);
                        chosenReviews.put(h, (ReviewBackend) bestNotedReviews.get(0));
                    } else {
                        Collections.shuffle(bestReviews);
                        chosenReviews.put(h, (ReviewBackend) bestReviews.get(0));
                    }
                }
            }
            // A new adapter is created on each successful load and stored with the band name and
            // position.
            VintageListAdapter vintageListAdapter = new VintageListAdapter(this.activity, Analytics.AnalyticsEvent.MARKET_ACTION_BAND, PageSource.MARKET_FRIENDS_FAVOURITES, this.activity.getSupportFragmentManager(), ItemViewType.FRIENDS_FAVORITES);
            this.adapter = vintageListAdapter;
            vintageListAdapter.bandName = "Friends Favourites";
            vintageListAdapter.bandPosition = getPosition();
            callback.onLoaded(new FriendsFavouritesData(vintages, chosenReviews));
            return;
        }
        callback.onError();
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerBand.BandViewHolder holder = (RecyclerBand.BandViewHolder) viewHolder;
        FriendsFavouritesData friendsFavouritesData = (FriendsFavouritesData) getItem(i);
        // If the band's list has no adapter, only the impression is tracked.
        BaseVintageAdapter vintageAdapter = (VintageListAdapter) holder.recyclerView.getAdapter();
        if (vintageAdapter != null) {
            List list = vintageAdapter.items;
            if (list != null) {
                // Old items are cleared before the new vintages are set, and the chosen reviews
                // are handed over keyed by vintage id.
                list.clear();
            }
            vintageAdapter.setItems(friendsFavouritesData.vintages);
            vintageAdapter.reviews = friendsFavouritesData.reviewsByVintage;
            vintageAdapter.dataLoaded = true;
        }
        trackImpression(getPosition(), "Layout", "Perfect Bottles");
    }
}
