/*
 * View holder shared by the basic and full search result layouts. The constructor looks up every
 * view once by id so binding does not search the tree again. findViewById returns null for an id
 * missing from the inflated layout, so a layout without the rating or price views leaves those
 * fields null. Code binding such a row must check them first.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.views.FancyPriceView;

import soltator.web.app.R;

/** A search result row (search_basic_item, or search_full_item with rating and price). */
public final class SearchResultHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView typeView;
    public final ImageView thumbnail;
    public final TextView locationView;
    public final TextView ratingView;
    /**
     * The rating appears both as text in ratingView and as stars in ratingBar.
     */
    public final RatingBar ratingBar;
    public final TextView ratingCountView;
    public final FancyPriceView priceView;
    /**
     * A plain price made of three parts: prefix, amount and suffix. This lets a currency symbol go
     * on either side of the number, as an alternative to the fancy price view.
     */
    public final View fallbackPriceView;
    public final TextView currencyPrefixView;
    public final TextView amountView;
    public final TextView currencySuffixView;

    /**
     * The ids belong to the app's R class, so each layout used must declare them for the fields to
     * be filled.
     */
    public SearchResultHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.search_result_name);
        typeView = itemView.findViewById(R.id.search_result_type);
        thumbnail = itemView.findViewById(R.id.search_result_thumbnail);
        locationView = itemView.findViewById(R.id.search_result_location);
        ratingView = itemView.findViewById(R.id.search_result_rating);
        ratingBar = itemView.findViewById(R.id.search_result_rating_bar);
        ratingCountView = itemView.findViewById(R.id.search_result_ratings_count);
        priceView = itemView.findViewById(R.id.search_result_price);
        fallbackPriceView = itemView.findViewById(R.id.search_result_fallback_price);
        currencyPrefixView = itemView.findViewById(R.id.search_result_currency_prefix);
        amountView = itemView.findViewById(R.id.search_result_amount);
        currencySuffixView = itemView.findViewById(R.id.search_result_currency_suffix);
    }
}
