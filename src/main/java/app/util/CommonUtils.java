package app.util;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.PriceRange;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import network.NetworkUtils;
import soltator.web.app.R;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The price a slider position (0 to 100) stands for in the range; the position itself without one. */
    public static float toPrice(PriceRange range, int position) {
        if (range == null || range.price_range == null) {
            return position;
        }
        return range.price_range.minimum + (range.price_range.maximum - range.price_range.minimum) * position / 100f;
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable();
    }

    public static void showNoConnection() {
        CoreApplication.showToast(R.string.no_internet_connection);
    }

    /** A whole amount in the currency, as the market writes prices. */
    public static String formatPrice(int amount, String currencyCode, Locale locale, PriceRange range) {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        if (currencyCode != null) {
            format.setCurrency(Currency.getInstance(currencyCode));
        }
        format.setMaximumFractionDigits(0);
        return format.format(amount);
    }
}
