/*
 * Builds the personalized recommendations band. loadItems fetches the user's vintage
 * recommendations, wraps them in a list adapter and hands that adapter to the load callback.
 * bindViewHolder expects the item at its position to be such an adapter and attaches it to the
 * band's recycler view. The header shows a title with the user's first name when one is saved, a
 * subtitle, and the user's image or a round placeholder. Creating a view holder logs a band-shown
 * analytics event that includes the band's position.
 */
package app.market.sections;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.marketsection.R;
import com.soltator.restmanager.models.PriceRange;
import com.soltator.views.BubblesTextureView;

import analytics.Analytics;
import app.orders.ui.ImageLinks;
import app.orders.ui.PageSource;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import app.ui2.VintageListAdapter;
import app.callbacks2.ClickDispatcher;
import bands.RecyclerBand;
import bands.RecyclerBand.BandViewHolder;
import retrofit2.Response;
import cache.VintageCache;
import pricing.PriceRangeStore;
import session.UserSession;
import host.SectionHost;
import callbacks.LoadCallback;
import locale.LocaleUtils;
import viewtypes.ItemViewType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RecommendedForYouBand extends RecyclerBand {

    public static final int DEFAULT_POSITION = 0;

    public final FragmentActivity activity;

    public RecommendedForYouBand(SectionHost bandHost, FragmentActivity activity) {
        super(bandHost);
        this.activity = activity;
    }

    @Override
    public String getAnalyticsName() {
        return "Recommended for you - ML";
    }

    @Override
    public ItemViewType getSectionType() {
        return ItemViewType.RECOMMENDED_FOR_YOU;
    }

    @Override
    public synchronized void loadItems(LoadCallback onLoaded) throws IOException {
        // When no price range is stored, both price bounds are sent as null.
        PriceRange priceRange = PriceRangeStore.getPriceRange(false);

        // execute runs the request synchronously on the calling thread, and the method is
        // synchronized, so overlapping loads of this band run one at a time.
        Response response = LocaleUtils.getApi().getUserVintageRecommendations(
                CoreApplication.getAuthToken(),
                priceRange != null ? priceRange.defaults.minimum : null,
                priceRange != null ? priceRange.defaults.maximum : null,
                20
        ).execute();

        if(response.isSuccessful()) {
            List results = (List) response.body();

            // An empty result is handled like a failed call and ends in onError rather than
            // delivering an empty adapter.
            if(results.size() > 0) {

                VintageListAdapter adapter = new VintageListAdapter(activity, Analytics.AnalyticsEvent.MARKET_ACTION_BAND,
                        PageSource.MARKET_RECOMMENDED_FOR_YOU_ML,
                        activity.getSupportFragmentManager(), ItemViewType.RECOMMENDED_FOR_YOU);

                ArrayList<Vintage> vintages = SearchResultMapper.toVintages(results);
                adapter.setVintages(vintages);

                // Prices are loaded by vintage id; the id list is presized to the vintage count.
                ArrayList<Long> vintageIds = new ArrayList<>(vintages.size());
                for(Vintage vintage : vintages) {
                    vintageIds.add(vintage.getId());
                }
                WineResultsUtil.loadPrices(vintageIds);
                adapter.showTitle = true;
                adapter.title = "Recommended for you - ML";
                adapter.position = getPosition();

                // Vintages are stored in the cache before the callback is invoked with the
                // adapter.
                VintageCache.store(vintages);
                onLoaded.onLoaded(adapter);
                return;
            }
        }
        // Reached on a non-successful response and on an empty result; an exception thrown by
        // execute is not caught here and propagates to the caller.
        onLoaded.onError();
    }

    @Override
    public BandViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The base class builds the holder; this override only adds the band-shown event with the
        // band's position and a fixed layout label.
        BandViewHolder viewHolder = super.onCreateViewHolder(viewGroup);

        Analytics.getInstance().trackEvent(Analytics.AnalyticsEvent.MARKET_SHOW_BAND,
                "Band type", "Recommended for you - ML",
                "Position of the band", getPosition(),
                "Layout", "Perfect Bottles");

        return viewHolder;
    }

    @Override
    public View.OnClickListener createClickListener(ImageView imageView) {
        return new ClickDispatcher(22, this, imageView);
    }

    @Override
    public BubblesTextureView.Scheme getScheme() {
        return BubblesTextureView.Scheme.CASETTA;
    }

    @Override
    public String getTitle() {
        // An empty or missing first-name preference falls back to the generic title; otherwise the
        // name is formatted into the personalized title string.
        String firstName = CoreApplication.instance.getPreferences().getString("pref_key_first_name", "");
        if (!TextUtils.isEmpty(firstName)) {
            return activity.getString(R.string.recommended_for_you_user_title, firstName);
        }
        return activity.getString(R.string.recommended_for_you_title);
    }

    @Override
    public int getPlaceholder() {
        return R.drawable.ic_user_placeholder_round;
    }

    @Override
    public String getSubtitle() {
        return activity.getString(R.string.recommended_for_you_subtitle);
    }

    @Override
    public Uri getImageUri() {
        // Returns null when there is no current user, the user has no image id, or no URL is
        // produced for that id.
        User user = UserSession.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getImage_id())) {
            String url = ImageLinks.forId(user.getImage_id());
            if(!TextUtils.isEmpty(url)) {
                return Uri.parse(url);
            }
        }
        return null;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BandViewHolder holder = (BandViewHolder) viewHolder;
        // Expects the item at this position to be a VintageListAdapter, the type loadItems passes
        // to onLoaded; any other type fails the cast.
        VintageListAdapter adapter = (VintageListAdapter) getItem(position);
        holder.recyclerView.setAdapter(adapter);
    }
}
