/*
 * Binds the full search result row. On top of the base row it shows a one-decimal rating with its
 * star bar and plural count, and a price. bindHolder picks the price in this order: the item's own
 * price if its type is in WineResultsUtil.priceTypes and it is positive; else that price as plain
 * text; else a positive amount from the price availability; else the availability median as plain
 * text. bindPriceText fills the plain-text fallback, placing the currency symbol in its own view
 * apart from the digits.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.databasemanager.models.PriceAvailability;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;

import app.orders.ui.WineResultsUtil;

import searchlist.SearchListItem;

import settings.AppSettings;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import soltator.web.app.R;

public final class FullSearchResultsAdapter extends SearchResultsAdapter {
    public static final int VIEW_TYPE_ITEM = 0;

    public NumberFormat ratingFormat;

    public FullSearchResultsAdapter(SearchResultsAdapter2 adapter, AppCompatActivity activity, List<SearchListItem> data, String latestInput, boolean isMerchantModeEnabled) {
        super(adapter, activity, data, latestInput, isMerchantModeEnabled);
        // Locale-aware, exactly one decimal, and ties round down: 4.25 shows as "4.2" (or "4,2" in
        // a comma locale) and 4.26 as "4.3".
        ratingFormat = NumberFormat.getInstance(AppSettings.getInstance().getLocale());
        ratingFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        ratingFormat.setMinimumFractionDigits(1);
        ratingFormat.setMaximumFractionDigits(1);
    }

    public static void bindPriceText(float amount, Currency currency, SearchResultHolder holder) {
        String s = androidx.activity.result.d_2.f(amount, currency);
        if (currency != null) {
            // The symbol goes after the amount when the formatted price starts with a digit.
            if (s.length() > 0 && Character.isDigit(s.charAt(0))) {
                holder.currencySuffixView.setText(currency.getSymbol(AppSettings.getInstance().getLocale()));
            }
            else {
                // An empty string also lands here, because the length check fails.
                holder.currencyPrefixView.setText(currency.getSymbol(AppSettings.getInstance().getLocale()));
            }
            // Both the ISO code and the locale symbol are removed because the symbol is already in
            // its own view. Only one of the prefix and suffix views is set; the other is not
            // cleared here.
            s = s.replace(currency.getCurrencyCode(), "").replace(currency.getSymbol(AppSettings.getInstance().getLocale()), "");
            holder.amountView.setText(s);
        }
        else {
            // Without a currency the prefix and suffix views are not touched, and the string is
            // shown unchanged.
            holder.amountView.setText(s);
        }
    }

    @Override
    public final void bindHolder(final SearchResultHolder holder, final int position) {
        super.bindHolder(holder, position);
        final SearchListItem item = getItem(position);
        if (item == null) {
            return;
        }

        // The else branch uses INVISIBLE rather than GONE, so the rating views keep their space in
        // the layout.
        if (item.getRating() != null && item.getRating() > 0) {
            String rating = ratingFormat.format(item.getRating());
            holder.ratingView.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingCountView.setVisibility(View.VISIBLE);

            holder.ratingView.setText(rating);
            holder.ratingBar.setRating(item.getRating());
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            holder.ratingCountView.setText(activity.getResources().getQuantityString(
                    R.plurals.ratings_plural,
                    item.getRatingCount(),
                    item.getRatingCount()));

        } else {
            holder.ratingView.setVisibility(View.INVISIBLE);
            holder.ratingBar.setVisibility(View.INVISIBLE);
            holder.ratingCountView.setVisibility(View.INVISIBLE);
        }
        // Reset before branching because holders are reused. Each branch below hides or shows only
        // what it needs, so without this a row could inherit a hidden price view or a visible
        // fallback from its previous item.
        holder.priceView.setVisibility(View.VISIBLE);
        holder.fallbackPriceView.setVisibility(View.GONE);
        holder.priceView.setOnClickListener(new fp.h0_2(4, this, item));
        if (item.getPrice() != null) {
            // A positive price whose type is not listed goes to the plain-text fallback; a zero or
            // negative one leaves the row with no price.
            if (WineResultsUtil.priceTypes.contains(item.getPrice().type) && item.getPrice().amount > 0) {
                holder.priceView.setPrice(item.getPrice().amount, item.getPrice().currency);
            } else {
                holder.priceView.setVisibility(View.GONE);
                if ( item.getPrice().amount > 0 ) {
                    PriceAvailabilityResponse.Price price = item.getPrice();
                    bindPriceText(price.amount, price.currency, holder);
                    holder.fallbackPriceView.setVisibility(View.VISIBLE);
                }
            }
        } else if(item.getPriceAvailability() != null && WineResultsUtil.getPriceAmount(item.getPriceAvailability()) > 0) {
            // Reached only when the item has no own price.
            PriceAvailability mViNoPrice = item.getPriceAvailability();
            if (mViNoPrice != null) {
                holder.priceView.setPrice(WineResultsUtil.getPriceAmount(mViNoPrice), mViNoPrice.getCurrency());
            }
        } else {
            // No usable price: the median is shown as text only when it is positive, otherwise the
            // row shows no price.
            holder.priceView.setVisibility(View.GONE);
            if(item.getPriceAvailability() != null && item.getPriceAvailability().getMedian() != null && item.getPriceAvailability().getMedian().getAmount() > 0) {
                PriceAvailability mViNoPrice = item.getPriceAvailability();
                bindPriceText(mViNoPrice.getMedian().getAmount(), mViNoPrice.getCurrency(), holder);
                holder.fallbackPriceView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final SearchResultHolder createHolder(ViewGroup parent) {
        // Same holder type as the base class, but with the full item layout.
        return new SearchResultHolder(android.support.v4.media.a_2.f(parent, R.layout.search_full_item, parent, false));
    }
}
