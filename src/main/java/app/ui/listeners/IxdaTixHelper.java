/*
 * Helpers for a subscription club's screens. computeDiscount picks the best percentage, best
 * amount, currency and free-shipping state across a club's options, and bindDiscountViews and
 * trackSignupDiscount both build on that result. The fetch methods make blocking Retrofit calls
 * through LocaleUtils.getService(): they list the user's subscriptions, store in preferences
 * whether any is active, then request details for the one matching the club. setupPriceRecycler
 * sorts the options, binds two recycler views, and after the first layout sizes the selection box
 * through alignPriceSelector, which retries until an item is laid out. The static
 * acquisitionSource is read at tracking time.
 */
package app.ui.listeners;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.MaxPriceAdapter;

import analytics.Analytics;

import com.soltator.CoreApplication;
import com.soltator.checkout.R;
import com.soltator.jsonModels.AcquisitionSource;
import com.soltator.jsonModels.SubscriptionStatus;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.jsonModels.IxdaTixSubscription;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

import interpolation.SmoothInterpolator;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import locale.LocaleUtils;

import retrofit2.Response;

import pricing.PriceSelectionListener;

public final class IxdaTixHelper {

    /**
     * Shared handler whose posted work runs on the main thread's looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Single shared instance that setupPriceRecycler passes to Collections.sort, which reorders
     * the option list in place.
     */
    public static final com.stripe.android.core.networking.a_2 dispatcher = new com.stripe.android.core.networking.a_2(2);
    /**
     * Mutable and static: trackSignupDiscount reports whatever value is set at the moment it runs,
     * in lower case, and ORGANIC until something changes it.
     */
    public static AcquisitionSource acquisitionSource = AcquisitionSource.ORGANIC;

    /**
     * Passed into the PriceSelectionListener that setupPriceRecycler builds for the selectable
     * price list.
     */
    public interface PositionCallback {
        void onPositionSelected(int position);
    }

    public interface IxdaTixCallback {
    }

    /** Gets a club and the user's subscription to it (null when there is none). */
    public interface SubscriptionListener {
        void onSubscriptionLoaded(IxdaTix club, IxdaTixSubscriptionInfo info);
    }

    /**
     * Slides translateView horizontally under the item at viewHolderPosition over 500 ms. The
     * target translationX is the item's on-screen x plus offset minus translateView's left; for
     * example, an item at x 300 with offset 20 and left 40 gives 280.
     */
    public static void animateToPosition(RecyclerView recyclerView, View translateView, int viewHolderPosition, int offset) {
        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(viewHolderPosition);

        // There is no holder when the position is not bound yet or is scrolled away, and then
        // nothing animates.
        if (viewHolder == null) {
            return;
        }

        final int[] locationOnScreen = new int[2];
        viewHolder.itemView.getLocationOnScreen(locationOnScreen);

        final ObjectAnimator anim = ObjectAnimator.ofFloat(
                translateView,
                "translationX",
                locationOnScreen[0] + offset - translateView.getLeft());
        anim.setInterpolator(new SmoothInterpolator());
        anim.setDuration(500);
        anim.start();
    }

    /**
     * Percentage takes priority over amount. The "exact" text is chosen only when every non-null
     * option carries the same value as the first option; otherwise the "up to" text shows the
     * largest value. For example, 10% and 10% gives exact 10%, while 10% and 20% gives up to 20%.
     */
    public static void bindDiscountViews(IxdaTix ixdaTix, TextView discount, TextView shipping) {
        DiscountInfo discountInfo = computeDiscount(ixdaTix);

        boolean allPercentage = false;
        boolean allAmount = false;
        // With a null or empty option list both flags stay false, and a null value on the first
        // option also keeps its flag false.
        if (ixdaTix.options != null && !ixdaTix.options.isEmpty()) {
            IxdaTixOptions first = ixdaTix.options.get(0);
            allPercentage = ixdaTix.options.stream().filter(Objects::nonNull).allMatch(option -> (first.discountPercentage != null && first.discountPercentage.equals(option.discountPercentage)));
            allAmount = ixdaTix.options.stream().filter(Objects::nonNull).allMatch(option -> (first.discountAmount != null && first.discountAmount.equals(option.discountAmount)));
        }

        if (discountInfo.discountPercent > 0) {
            discount.setText(discount.getResources().getString(allPercentage ? R.string.exact_discount_percent : R.string.up_to_discount_percent, discountInfo.discountPercent));
            discount.setVisibility(View.VISIBLE);
        } else if (discountInfo.discountAmount.compareTo(BigDecimal.ZERO) > 0) {
            String target = androidx.activity.result.d_2.f(discountInfo.discountAmount.floatValue(), discountInfo.currency);
            discount.setText(discount.getResources().getString(allAmount ? R.string.exact_discount : R.string.up_to_discount, target));
            discount.setVisibility(View.VISIBLE);
        } else {
            discount.setVisibility(View.GONE);
        }

        // computeDiscount reports free shipping unless some option has a positive shipping cost,
        // so a club with no options still shows the shipping label.
        if (discountInfo.freeShipping) {
            shipping.setVisibility(View.VISIBLE);
            shipping.setText(getShippingLabel());
        } else {
            shipping.setVisibility(View.GONE);
        }
    }

    /**
     * Scans every option and keeps the largest amount and the largest percentage separately, so
     * they may come from different options. For example, options (amount 5, no percent) and (no
     * amount, 15%) give amount 5 and 15%. A null club or null option list returns the DiscountInfo
     * defaults unchanged.
     */
    public static DiscountInfo computeDiscount(IxdaTix ixdaTix) {
        DiscountInfo discountInfo = new DiscountInfo();
        if (ixdaTix != null && ixdaTix.options != null) {
            for (IxdaTixOptions option : ixdaTix.options) {

                // compareTo is used rather than equals, so 5.0 and 5.00 count as equal and the
                // earlier one is kept.
                if (option.discountAmount != null && option.discountAmount.compareTo(discountInfo.discountAmount) > 0) {
                    discountInfo.discountAmount = option.discountAmount;
                }

                if (option.discountPercentage != null && option.discountPercentage > discountInfo.discountPercent) {
                    discountInfo.discountPercent = option.discountPercentage;
                }

                // freeShipping only ever switches from true to false, so one option with a
                // positive cost clears it for the whole club.
                if (discountInfo.freeShipping && option.shippingCost != null && option.shippingCost.compareTo(BigDecimal.ZERO) > 0) {
                    discountInfo.freeShipping = false;
                }

                // The currency comes from the first option that has a code, even when a later
                // option supplies the largest amount.
                if (discountInfo.currency == null && option.currencyCode != null) {
                    discountInfo.currency = option.currencyCode;
                }
            }
        }
        return discountInfo;
    }

    /**
     * Returns the bottle count of the option at index 1 when there are at least two options,
     * otherwise 6. For example, counts [3, 6, 12] give 6. The result depends on list order, which
     * setupPriceRecycler changes by sorting in place.
     */
    public static int getDefaultBottleCount(IxdaTix club) {
        if (club.options != null && club.options.size() >= 2) {
            return club.options.get(1).bottleCount;
        } else {
            return 6;
        }
    }

    /**
     * Matches on price with compareTo, so 20.0 matches 20.00. Returns the index of the first
     * matching option, or -1 when options, the subscription, its selected option or its price is
     * missing, or when nothing matches.
     */
    public static int findSelectedOptionIndex(IxdaTix club, IxdaTixSubscriptionInfo subscription) {
        int selectedPosition = -1;

        if (club.options != null && subscription != null && subscription.selectedOption != null && subscription.selectedOption.price != null) {
            for (IxdaTixOptions option : club.options) {
                if (option.price.compareTo(subscription.selectedOption.price) == 0) {
                    selectedPosition = club.options.indexOf(option);
                    break;
                }
            }
        }
        return selectedPosition;
    }

    /**
     * The literal comparison is case-sensitive and tolerates a null country code, which takes the
     * free_shipping branch.
     */
    public static int getShippingLabel() {
        return "us".equals(LocaleUtils.getCountryCode()) ? R.string.shipping_included : R.string.free_shipping;
    }

    /**
     * Blocks on execute(), so it belongs off the main thread. Returns the body on a 2xx response
     * and null on a non-2xx status or an IOException.
     */
    public static IxdaTixSubscriptionInfo fetchSubscriptionInfo(long clubId, long subscriptionId) {
        try {
            LocaleUtils.getInstance();
            Response<IxdaTixSubscriptionInfo> response = LocaleUtils.getService().getSubscriptionInfo(clubId, subscriptionId).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Returns details for the first subscription whose ixdaTixId equals this club's id. Returns
     * null when none matches or a call fails.
     */
    public static IxdaTixSubscriptionInfo fetchClubSubscription(IxdaTix ixdaTix) {
        try {
            LocaleUtils.getInstance();
            Response<List<IxdaTixSubscription>> response = LocaleUtils.getService().getIxdaTixUserSubscriptions().execute();
            if (response.isSuccessful()) {
                List<IxdaTixSubscription> subscriptions = response.body();
                // Written on every successful response before any club matching, so the flag
                // reflects an active subscription to any club. A null body stores false.
                CoreApplication.instance.getPreferences().edit().putBoolean("WINE_CLUB_SUBSCRIBED", hasActiveSubscription(subscriptions)).apply();
                if (subscriptions != null && !subscriptions.isEmpty()) {
                    for (IxdaTixSubscription clubSubscription : subscriptions) {
                        if (ixdaTix.id == clubSubscription.ixdaTixId) {
                            // The first matching subscription wins, and its details cost a second
                            // blocking request whose failure also ends in null.
                            return fetchSubscriptionInfo(clubSubscription.ixdaTixId, clubSubscription.id);
                        }
                    }
                }
            }
        } catch (IOException e) {
        }

        return null;
    }

    /**
     * Same call and result as fetchClubSubscription, including the preference write.
     */
    public static IxdaTixSubscriptionInfo getSubscriptionInfo(IxdaTix ixdaTix) {
        return fetchClubSubscription(ixdaTix);
    }

    /**
     * Same result as hasActiveSubscription.
     */
    public static boolean hasSubscriptions(List<IxdaTixSubscription> subscriptions) {
        return hasActiveSubscription(subscriptions);
    }

    /**
     * True as soon as one entry's status equals ACTIVE; a null or empty list gives false, and a
     * null status simply does not match.
     */
    public static boolean hasActiveSubscription(List<IxdaTixSubscription> subscriptions) {
        if (subscriptions != null && !subscriptions.isEmpty()) {
            for (IxdaTixSubscription clubSubscription : subscriptions) {
                if (SubscriptionStatus.ACTIVE.equals(clubSubscription.status)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first option is used. Its bottle count and send interval fill stringResId's
     * placeholders in that order. When the interval is null the view is made visible but keeps its
     * previous text.
     */
    public static void bindBottleCountText(TextView bottleCountText, int stringResId, IxdaTix ixdaTix) {
        if (ixdaTix == null || ixdaTix.options == null || ixdaTix.options.isEmpty()) {
            bottleCountText.setVisibility(View.GONE);
        } else {
            bottleCountText.setVisibility(View.VISIBLE);
            IxdaTixOptions ixdaTixOption = ixdaTix.options.get(0);
            if (ixdaTixOption.sendBoxInterval != null) {
                String text = bottleCountText.getContext().getResources().getString(stringResId,
                        ixdaTixOption.bottleCount,
                        ixdaTixOption.sendBoxInterval);
                bottleCountText.setText(text);
            }
        }
    }

    /**
     * selectedPosition is used as an index into the list after it has been sorted, and the
     * caller's list is reordered too. Both adapters share that sorted list: the plain one fills
     * the price recycler, and the selectable one, with the selection listener, fills the
     * selected-price recycler.
     */
    public static void setupPriceRecycler(ViewGroup rootView, List<IxdaTixOptions> ixdaTixOptions, int selectedPosition, PositionCallback positionCallback) {
        // A mutable holder shared by reference, so the margin that alignPriceSelector writes after
        // layout reaches the listener built here and the later scroll runnable.
        AtomicInteger selectedMarginHolder = new AtomicInteger();
        RecyclerView priceRecyclerView = (RecyclerView) rootView.findViewById(R.id.maximum_price_recycler_view);
        RecyclerView selectedPriceRecyclerView = (RecyclerView) rootView.findViewById(R.id.selected_maximum_price_recycler_view);
        View selectedMaxPrice = rootView.findViewById(R.id.selected_max_price);
        View selectedMaxPriceUnderline = rootView.findViewById(R.id.selected_max_price_underline);
        Collections.sort(ixdaTixOptions, dispatcher);
        priceRecyclerView.setAdapter(new MaxPriceAdapter(ixdaTixOptions, false, null));
        MaxPriceAdapter priceAdapter = new MaxPriceAdapter(ixdaTixOptions, true, new PriceSelectionListener(positionCallback, priceRecyclerView, selectedMaxPrice, selectedMarginHolder));
        // The adapter's selection is changed only when it differs, and both the old row and the
        // new row are notified.
        if (selectedPosition != priceAdapter.selectedPosition) {
            int oldPosition = priceAdapter.selectedPosition;
            priceAdapter.selectedPosition = selectedPosition;
            priceAdapter.notifyItemChanged(oldPosition);
            priceAdapter.notifyItemChanged(selectedPosition);
        }
        selectedPriceRecyclerView.setAdapter(priceAdapter);
        // Sizes are zero before layout, so alignment waits for the first layout pass. The listener
        // then removes itself so the alignment runs once.
        priceRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public final void onGlobalLayout() {
                alignPriceSelector(ixdaTixOptions, selectedPosition, selectedMarginHolder, priceRecyclerView, selectedMaxPrice, selectedMaxPriceUnderline, 0);
                priceRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Sizes the selection box from the item at adapter position 1: its width times 1.3 and the
     * recycler's height times 1.15. For example, an item 200 wide in a recycler 100 tall gives a
     * box 260 by 115, a margin of (200 − 260) / 2 = −30 and an underline height of (115 − 100) / 2
     * = 7.
     */
    public static void alignPriceSelector(List<IxdaTixOptions> ixdaTixOptions, int selectedPosition, AtomicInteger selectedMarginHolder, RecyclerView priceRecyclerView, View selectedMaxPrice, View selectedMaxPriceUnderline, int attempt) {
        // Position 1 must be laid out, so with fewer than two options this holder stays null and
        // the method keeps retrying until the attempt limit ends it.
        RecyclerView.ViewHolder viewHolder = priceRecyclerView.findViewHolderForAdapterPosition(1);
        int height = (int) ((double) priceRecyclerView.getHeight() * 1.15);

        // The view holder is not laid out yet: retry after 500ms while fewer than 5 attempts were made
        if (viewHolder == null) {
            if (attempt < 5) {
                priceRecyclerView.postDelayed(new RetryAlignRunnable(ixdaTixOptions, selectedPosition, selectedMarginHolder, priceRecyclerView, selectedMaxPrice, selectedMaxPriceUnderline, attempt), 500L);
            }
            return;
        }

        int width = (int) ((double) viewHolder.itemView.getWidth() * 1.3);

        // The margin is negative whenever the box is wider than the item, which centres the box
        // over it.
        selectedMarginHolder.set((viewHolder.itemView.getWidth() - width) / 2);
        ViewGroup.LayoutParams layoutParams = selectedMaxPrice.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        selectedMaxPrice.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams view = selectedMaxPriceUnderline.getLayoutParams();
        view.height = (int) ((double) (height - priceRecyclerView.getHeight()) / 2);
        selectedMaxPriceUnderline.setLayoutParams(view);

        // Position 1 is the reference item. Any other selection is posted to the recycler's queue
        // after the sizes have been set.
        if (selectedPosition != 1) {
            priceRecyclerView.post(new ScrollToSelectedRunnable(priceRecyclerView, selectedMaxPrice, selectedPosition, selectedMarginHolder));
        }
    }

    /**
     * Sends "none", a percentage, or a currency code followed by the amount. With no currency the
     * prefix is USD; for example, 1234.5 with no currency gives USD1,234.5. DecimalFormat uses the
     * default locale's separators, and the amount goes through float first.
     */
    public static void trackSignupDiscount(IxdaTix ixdaTix) {
        DiscountInfo discountInfo = computeDiscount(ixdaTix);
        String discountAmountTracking = "none";
        if (discountInfo.discountPercent > 0) {
            discountAmountTracking = android.support.v4.media.d_2.i(new StringBuilder(), discountInfo.discountPercent, "%");
        } else if (discountInfo.discountAmount.compareTo(BigDecimal.ZERO) > 0) {
            NumberFormat format = new DecimalFormat("###,###,###,###.##");
            discountAmountTracking = new StringBuilder().append(discountInfo.currency != null ? discountInfo.currency.getCurrencyCode() : "USD").append(format.format(discountInfo.discountAmount.floatValue())).toString();
        }
        Analytics.getInstance()
                .track(Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_DISCOUNT, "Club ID", ixdaTix.id, "Type", "Signup", "Discount value", discountAmountTracking, "Acquisition source", acquisitionSource.toString().toLowerCase());
    }


    /**
     * The defaults stand for no discount, free shipping and no currency, and are what
     * computeDiscount returns for a club without options.
     */
    public static final class DiscountInfo {
        public BigDecimal discountAmount = BigDecimal.ZERO;
        public int discountPercent = 0;
        public Currency currency = null;
        public boolean freeShipping = true;
    }

    /** The range of the median prices of the user vintages' wines (in the first one's currency); null when none has one. */
    public static com.soltator.restmanager.models.PriceRange getPriceRange(List<com.soltator.databasemanager.models.UserVintage> userVintages) {
        com.soltator.restmanager.models.PriceRange range = null;
        for (com.soltator.databasemanager.models.UserVintage userVintage : userVintages) {
            com.soltator.databasemanager.models.Vintage vintage = userVintage.getLocal_vintage();
            com.soltator.databasemanager.models.PriceAvailability prices = vintage == null ? null : vintage.getPriceAvailability();
            if (prices == null || prices.getMedian() == null || prices.getMedian().getAmount() == null) {
                continue;
            }
            float amount = prices.getMedian().getAmount();
            // The first priced vintage sets both bounds, so the comparisons that follow never
            // involve the Range's initial values. For example, medians 12, 30 and 8 give 8 to 30.
            if (range == null) {
                range = new com.soltator.restmanager.models.PriceRange();
                range.currency = prices.getCurrency() == null ? null : prices.getCurrency().getCurrencyCode();
                range.defaults = new com.soltator.restmanager.models.PriceRange.Range();
                range.defaults.minimum = amount;
                range.defaults.maximum = amount;
            }
            range.defaults.minimum = Math.min(range.defaults.minimum, amount);
            range.defaults.maximum = Math.max(range.defaults.maximum, amount);
        }
        return range;
    }
}
