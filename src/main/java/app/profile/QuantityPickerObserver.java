/*
 * An observer shared by several streams of a quantity picker bottom sheet, where `kind` chooses
 * how onChanged casts and handles its argument: 0 takes merchant prices and availability, 1 takes
 * a Subtotal, and any other value takes a LoadState. Case 0 picks the price the sheet shows and
 * dismisses the sheet when none is found. Case 1 fills in the bottle type, builds the volume
 * picker, re-requests a subtotal when a request id is pending, and tracks a buy event. The default
 * case undoes a pending request id after a failure. Every branch reads and writes the fragment's
 * fields directly, so selectedPrice, merchantId, requestId and previousRequestId are shared
 * between them.
 */
package app.profile;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.soltator.R;
import com.soltator.databasemanager.othermodels.CheckoutPrice;
import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.PriceAvailability;
import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.ReviewDao;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.fragments.QuantityPickerBottomSheetDialogFragment;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;
import com.soltator.jsonModels.Subtotal;
import com.soltator.restmanager.models.CheckoutPriceBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import java.io.Serializable;

import analytics.Analytics;
import database.AppHolder;
import app.orders.ui.MainThread;
import app.orders.ui.MerchantCache;
import app.orders.ui.SearchResultMapper;
import events.TrackingEvent;
import state.LoadState;

public final class QuantityPickerObserver implements androidx.lifecycle.Observer {
    /**
     * Selects the branch in onChanged; it is fixed by the constructor.
     */
    public final int kind;
    public final QuantityPickerBottomSheetDialogFragment fragment;
    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0: {
                var fragment = this.fragment;
                var result = (MerchantCheckoutPricesAndAvailability) arg;
                // A null result or null merchant list skips selection, so the check below sees
                // whatever selectedPrice the fragment already held.
                if (result != null && result.merchants_with_prices != null) {
                    // For any source other than "WE results", the first merchant in list order
                    // with a non-empty price list wins and its first price is taken. merchantId is
                    // set only if it is still null, and that merchant is cached. If no merchant
                    // has prices, selectedPrice is left unchanged.
                    if (!"WE results".equals(fragment.source)) {
                        for (var merchant : result.merchants_with_prices) {
                            if (merchant.prices != null && !merchant.prices.isEmpty()) {
                                fragment.selectedPrice = merchant.prices.get(0);
                                if (fragment.merchantId == null) {
                                    fragment.merchantId = merchant.merchant.getId();
                                }
                                MerchantCache.put(merchant.merchant);
                                break;
                            }
                        }
                    } else {
                        Handler handler = MainThread.handler;
                        // For "WE results", the cheapest price among merchants with status 3 is
                        // chosen instead. For example, status-3 prices 12.5 and 9.0 plus a
                        // status-1 price of 5.0 give 9.0.
                        var selectedPrice = new CheckoutPriceBackend();
                        // The starting amount is Integer.MAX_VALUE as a float, so any real price
                        // is lower. If no status-3 merchant has prices, no price is assigned and
                        // the sheet is dismissed below.
                        selectedPrice.amount = 2147483647.0f;
                        for (var merchant : result.merchants_with_prices) {
                            if (merchant.merchant.getStatus() == 3 && merchant.prices != null && !merchant.prices.isEmpty()) {
                                for (CheckoutPriceBackend price : merchant.prices) {
                                    // The strict comparison keeps the first of several equal
                                    // prices.
                                    if (price.amount < selectedPrice.amount) {
                                        selectedPrice = price;
                                    }
                                }
                            }
                        }
                        fragment.selectedPrice = selectedPrice.amount < 2147483647.0f ? selectedPrice : null;
                    }
                }
                // Dismissing here means add-to-cart is enabled only when a price exists.
                if (fragment.selectedPrice == null) {
                    fragment.dismiss();
                    break;
                }
                fragment.selectPrice(fragment.selectedPrice.id);
                fragment.binding.addToCart.setEnabled(true);
                break;
            }
            case 1: {
                var fragment = this.fragment;
                var subtotal = (Subtotal) arg;
                // The volume is loaded from the local volume table by the subtotal's bottleTypeId.
                // A missing row logs a warning and dismisses the sheet, but the analytics block
                // below still runs.
                fragment.volume = AppHolder.volumeDao().load(subtotal.bottleTypeId);

                if (fragment.volume  == null) {
                    Log.w("QuantityPickerBottomSheetDialogFragment", "volume is null");
                    fragment.dismiss();
                } else {

                    // Fill in the fields.
                    fragment.binding.bottleType.setText(fragment.volume.getName());
                    // requestId is captured before applySubtotal, which may change it. If the old
                    // id is nonzero, the id left by applySubtotal becomes previousRequestId, and
                    // the old id is restored and used for a new subtotal request while the
                    // progress bar fades in. The default case switches back to previousRequestId
                    // if that request fails.
                    final int oldRequestId = fragment.requestId;
                    fragment.applySubtotal(subtotal);
                    if (oldRequestId != 0) {
                        fragment.previousRequestId = fragment.requestId;
                        fragment.requestId = oldRequestId;
                        fragment.presenter.requestSubtotal(subtotal.requestedPriceId, oldRequestId, QuantityPickerBottomSheetDialogFragment.defaultSource());
                        fragment.binding.progressBar.animate().alpha(1.0f);
                    }

                    // Volume selector.
                    if (!subtotal.otherSizes.isEmpty()) {
                        fragment.binding.volumeGroup.setVisibility(View.VISIBLE);
                        fragment.binding.bottleType.setOnClickListener(view -> {
                            fragment.binding.bottleTypes.setVisibility(View.VISIBLE);
                            fragment.binding.volumeButton.setVisibility(View.GONE);
                            fragment.binding.expand.setImageResource(R.drawable.gray_slim_up);
                        });

                        // Index 0 holds the current volume and the current selectedPrice, and
                        // slots 1 onward hold the other sizes. Sizes with no volume row are
                        // skipped, so `index` ends at the count filled. For example, three other
                        // sizes with one unknown give index 3 and a picker range of 0 to 2, and
                        // the last array slot stays null.
                        final CheckoutPriceBackend[] bottleTypePrices = new CheckoutPriceBackend[subtotal.otherSizes.size() + 1];
                        final String[] bottleTypes = new String[subtotal.otherSizes.size() + 1];
                        bottleTypes[0] = fragment.volume.getName();
                        bottleTypePrices[0] = fragment.selectedPrice;
                        int index = 1;
                        for (var vol : subtotal.otherSizes) {
                            var v = AppHolder.volumeDao().load(vol.bottle_type_id);
                            if (v != null) {
                                bottleTypes[index] = v.getName();
                                bottleTypePrices[index] = vol;
                                index++;
                            }
                        }
                        fragment.binding.bottleTypes.setDisplayedValues(bottleTypes);
                        fragment.binding.bottleTypes.setMinValue(0);
                        // Limiting the maximum to index - 1 keeps the picker away from unfilled
                        // slots.
                        fragment.binding.bottleTypes.setMaxValue(index - 1);

                        // Picking a new entry swaps selectedPrice to that entry's price, collapses
                        // the list and reapplies the same subtotal. It then uses the same
                        // request-id swap as above, requesting with the picked price's id.
                        fragment.binding.bottleTypes.setOnValueChangedListener((picker, oldVal, newVal) -> {
                            // Update selected price.
                            fragment.selectedPrice = bottleTypePrices[newVal];

                            // Hide the bottle type selector.
                            fragment.binding.bottleTypes.setVisibility(View.GONE);
                            fragment.binding.bottleType.setText(bottleTypes[newVal]);
                            fragment.binding.volumeButton.setVisibility(View.VISIBLE);
                            fragment.binding.expand.setImageResource(R.drawable.gray_slim_down);

                            // Load new quantity values for new bottle type.
                            final int requestId = fragment.requestId;
                            fragment.applySubtotal(subtotal);
                            if (requestId != 0) {
                                fragment.previousRequestId = fragment.requestId;
                                fragment.requestId = requestId;
                                fragment.presenter.requestSubtotal(bottleTypePrices[newVal].id, requestId, QuantityPickerBottomSheetDialogFragment.defaultSource());
                                fragment.binding.progressBar.animate().alpha(1.0f);
                            }
                        });

                        // Click to dismiss the other bottle types.
                        fragment.binding.bottleTypes.setOnClickListener(view -> {
                            fragment.binding.bottleTypes.setVisibility(View.GONE);
                            fragment.binding.bottleType.setText(bottleTypes[fragment.binding.bottleTypes.getValue()]);
                            fragment.binding.volumeButton.setVisibility(View.VISIBLE);
                            fragment.binding.expand.setImageResource(R.drawable.gray_slim_down);
                        });
                    }
                }

                // Runs whether or not the volume was found; it is skipped only when the vintage is
                // not stored locally.
                long vintageId = fragment.vintageId;
                Long merchantId = fragment.merchantId;
                CheckoutPrice selectedPrice = fragment.selectedPrice;
                String source = fragment.source;
                Vintage vintage = AppHolder.vintageDao().load(vintageId);
                if (vintage != null) {
                    String wineName = vintage.getLocal_wine().getName();
                    // The winery, region and wine style names fall back to empty strings when the
                    // related record is missing.
                    String wineryName = vintage.getLocal_wine().getLocal_winery() != null ? vintage.getLocal_wine().getLocal_winery().getName() : "";
                    String vintageName = vintage.getName();
                    Float avgRate = 0f;
                    Integer totalRating = 0;
                    // Without statistics, the average rating and rating count stay 0.
                    if (vintage.getLocal_statistics() != null) {
                        avgRate = vintage.getLocal_statistics().getRatings_average();
                        totalRating = vintage.getLocal_statistics().getRatings_count();
                    }
                    String avgPrice = "";
                    String currency = "";
                    PriceAvailability priceAvailability = vintage.getPriceAvailability();
                    // avgPrice and currency stay empty unless both a currency and a median price
                    // are present.
                    if (priceAvailability != null && priceAvailability.getCurrency() != null && priceAvailability.getMedian() != null) {
                        avgPrice = androidx.activity.result.d_2.f(priceAvailability.getMedian().getAmount(), priceAvailability.getCurrency());
                        currency = priceAvailability.getCurrency().getCurrencyCode();
                    }

                    String type = "" + vintage.getLocal_wine().getType_id();
                    float userRating = 0;
                    // userRating stays 0 unless this review query, filtered on the vintage and
                    // given Created_at with " DESC", returns a Review.
                    var qbReview = AppHolder.reviewDao().queryBuilder();
                    var vintageCondition = androidx.activity.result.d_2.n(vintage, ReviewDao.Properties.VintageId);
                    qbReview.where(vintageCondition, new WhereCondition[0]);
                    var rating = (Review) androidx.preference.c_2.e(qbReview, " DESC",
                            new Property[]{ReviewDao.Properties.Created_at}, 1);
                    if (rating != null) {
                        userRating = rating.getRating();
                    }
                    String region = vintage.getLocal_wine().getLocal_region() != null ? vintage.getLocal_wine().getLocal_region().getName() : "";
                    String country = SearchResultMapper.countryName(vintage);
                    String wineStyle = vintage.getLocal_wine().getWineStyle() != null ? vintage.getLocal_wine().getWineStyle().getName() : "";
                    String retailerName = "";
                    long retailerId = 0;
                    // Any exception here, for instance from a null merchant row, leaves retailerId
                    // at 0 and retailerName empty.
                    if (merchantId != null) {
                        try {
                            Merchant merchant = AppHolder.merchantDao().load(merchantId);
                            retailerId = merchant.getId();
                            retailerName = merchant.getName();
                        } catch (Exception exception) {
                            retailerName = "";
                        }
                    }

                    String retailerPriceCurrency = "";
                    double retailerPrice = 0;
                    // A null selectedPrice leaves the price 0 and the currency empty. A null
                    // currency keeps the amount but leaves the currency empty; either way the
                    // exception is only logged.
                    try {
                        retailerPrice = selectedPrice.amount;
                        retailerPriceCurrency = selectedPrice.currency.getCurrencyCode();
                    } catch (Exception e) {
                        Log.e("QuantityPickerBottomSheetDialogFragment", "Exception", e);
                    }
                    // The array alternates key and value, so each name must be followed by its
                    // value.
                    Analytics.getInstance().track(Analytics.AnalyticsEvent.WINE_BUTTON_BUY, new Serializable[]{
                            "wine_name", wineName,
                            "winery_name", wineryName,
                            "vintage_name", vintageName,
                            "avg_rate", avgRate,
                            "avg_price", avgPrice,
                            "currency", currency,
                            "total_rating", totalRating,
                            "type", type,
                            "user_rate", userRating,
                            "region", region,
                            "country", country,
                            "winestyle", wineStyle,
                            "retailer_id", retailerId,
                            "retailer_name", retailerName,
                            "retailer_price", retailerPrice,
                            "retailer_price_currency", retailerPriceCurrency,
                            "Source", source,
                            "Merchant id", merchantId});
                    // A TrackingEvent is posted on the default EventBus after the analytics call,
                    // only when the vintage exists.
                    EventBus.getDefault().post(new TrackingEvent("Event occurrences Wine - Button -  Buy"));
                }
                // The plus button is enabled even when the sheet was dismissed or the vintage was
                // missing.
                fragment.binding.plus.setEnabled(true);
                break;
            }
            default: {
                var fragment1 = this.fragment;
                var state = (LoadState) arg;
                // Only FAILED is handled; other states are ignored. On failure the progress bar
                // fades out and requestId reverts to previousRequestId, if one was saved when a
                // re-request started.
                if (LoadState.FAILED.equals(state)) {
                    fragment1.binding.progressBar.animate().alpha(0.0f);
                    if (fragment1.previousRequestId != null) {
                        fragment1.requestId = fragment1.previousRequestId;
                    }
                }
                break;
            }
        }
    }

    /**
     * `root` becomes `kind`, which decides how every later onChanged argument is cast.
     */
    public QuantityPickerObserver(final QuantityPickerBottomSheetDialogFragment fragment, int root) {
        this.kind = root;
        this.fragment = fragment;
    }
}
