/*
 * Binds the basic search result row and opens the wine when a row is clicked. bindHolder clears
 * the location, lets the base adapter bind, then fills the type label, thumbnail, and region with
 * its country flag; FullSearchResultsAdapter builds on this and adds rating and price. A click
 * reports the open to Analytics when the adapter has a listener. It then either launches the wine
 * screen directly in merchant mode or first loads the item's details.
 */
package app.search;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.SingleClickListener;
import com.soltator.views.ViewUtils;

import app.profile.SearchAllSoltatorFragment;
import app.orders.ui.ActivityLauncher;
import app.orders.ui.BitmapPaletteHelper;
import app.orders.ui.PageSource;

import analytics.Analytics;

import labels.TypeLabels;

import searchlist.SearchListItem;

import settings.AppSettings;

import java.util.List;
import java.util.Locale;

import soltator.web.app.R;

public class SearchResultsAdapter extends SearchResultsBaseAdapter {
    public SearchResultsAdapter(SearchResultsAdapter2 adapter, AppCompatActivity activity, List<SearchListItem> data, String latestInput, boolean isMerchantModeEnabled) {
        super(adapter, activity, data, latestInput, isMerchantModeEnabled);
    }

    @Override
    public void bindHolder(final SearchResultHolder holder, final int position) {
        // Cleared before binding because holders are reused. The location is set again below only
        // when the item has a country code, so without this a row would keep the previous item's
        // text and flag.
        holder.locationView.setText("");
        holder.locationView.setCompoundDrawables(null, null, null, null);
        super.bindHolder(holder, position);
        final SearchListItem item = getItem(position);
        if (item == null) {
            return;
        }

        if (holder.typeView != null) {
            if (item.getWine() != null) {
                holder.typeView.setVisibility(View.VISIBLE);
                holder.typeView.setText(TypeLabels.labelFor(item.getWine().getType_id(), holder.typeView.getContext()));
            }
            else {
                holder.typeView.setVisibility(View.GONE);
            }
        }

        final Uri thumbUrl = item.getImageUri();
        if( thumbUrl != null ) {
            // The same placeholder shows while loading and on error; fit plus centerInside scale
            // the image to the view without cropping.
            com.squareup.picasso.RequestCreator request = imaging.PicassoInstance.get().picasso.load(thumbUrl);
            request.fit();
            request.centerInside();
            request.placeholder(R.drawable.thumbnail_placeholder);
            request.error(R.drawable.thumbnail_placeholder);
            request.transform(BitmapPaletteHelper.getTransformations());
            request.into(holder.thumbnail, null);
        } else {
            // Set explicitly so a reused holder does not keep the previous item's thumbnail.
            holder.thumbnail.setImageResource(R.drawable.thumbnail_placeholder);
        }

        final String region = item.getRegionName();
        final String countryHash = item.getCountryCode();
        String regionText = "";
        // With only a region, the text is the region. With only a country code, it is that
        // country's display name in the app locale; for example, code "FR" in an English locale
        // gives "France".
        if (!TextUtils.isEmpty(region)) {
            if(!TextUtils.isEmpty(countryHash)) {
                regionText = androidx.recyclerview.widget.f_2.m(region, ", ")
                        .append(new Locale("", countryHash).getDisplayCountry(AppSettings.getInstance().getLocale())).toString();
            } else {
                regionText = region;
            }
        } else if (!TextUtils.isEmpty(countryHash)) {
            regionText = new Locale("", countryHash).getDisplayCountry(AppSettings.getInstance().getLocale());
        }

        // Applied only with a country code; without one, the row keeps the empty text and has no
        // flag, as set at the start.
        if(!TextUtils.isEmpty(countryHash)) {
            holder.locationView.setText(regionText);
            holder.locationView.setCompoundDrawablesWithIntrinsicBounds(
                    ViewUtils.getCountryFlagDrawable(activity, countryHash), null, null, null);
        }

        holder.itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public final void onSingleClick(View v) {
                SearchResultsAdapter2 adapter = SearchResultsAdapter.this.adapter;
                // position is the value captured at bind time, so the event reports where the row
                // was when it was bound.
                int searchPosition = position;
                long vintageId = item.getId();
                SearchResultsAdapter2.SearchResultsListener listener = adapter.listener;
                if (listener != null) {
                    // The listener is assumed to be a SearchAllSoltatorFragment; any other
                    // implementation throws ClassCastException here.
                    SearchAllSoltatorFragment fragment = (SearchAllSoltatorFragment) listener;
                    Analytics.getInstance().track(Analytics.AnalyticsEvent.SEARCH_WINE_OPEN,
                            "Position", searchPosition, "Search query", fragment.query, "Vintage id", vintageId);
                }
                // Merchant mode skips loading details and opens the wine screen at once, passing
                // the thumbnail as the shared element along with the adapter's currency.
                if (merchantMode) {
                    Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_SCREEN_SHOW, "Source", "Search-Merchants");
                    ActivityLauncher helper = new ActivityLauncher(activity);
                    helper.setVintageId(item.getId());
                    helper.sharedElement = holder.thumbnail;
                    helper.currency = currency;
                    helper.pageSource = PageSource.SEARCH_MERCHANTS;
                    helper.launch();
                }
                else {
                    item.loadDetails(new d7.j_2(2, this, item, holder));
                }
            }
        });
    }

    @Override
    public SearchResultHolder createHolder(ViewGroup parent) {
        // Basic item layout; FullSearchResultsAdapter overrides this with its full layout.
        return new SearchResultHolder(android.support.v4.media.a_2.f(parent, R.layout.search_basic_item, parent, false));
    }
}
