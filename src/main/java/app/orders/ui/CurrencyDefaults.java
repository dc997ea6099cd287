package app.orders.ui;

import com.soltator.CoreApplication;

import java.util.Currency;

public final class CurrencyDefaults {
    /** The currency of the user's country. */
    public static Currency get() {
        return Currency.getInstance(CoreApplication.getCurrencyCode());
    }
}
