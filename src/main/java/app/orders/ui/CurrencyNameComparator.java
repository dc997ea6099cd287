/*
 * Orders Currency objects by their display names in the given locale, using plain
 * String.compareTo, so ordering follows UTF-16 char values rather than locale collation;
 * non-Currency arguments throw ClassCastException.
 */
package app.orders.ui;

import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;

public final class CurrencyNameComparator implements Comparator {

    public final Locale locale;

    public CurrencyNameComparator(Locale locale) {
        this.locale = locale;
    }

    @Override
    public int compare(final Object object1, final Object object2) {
        final Currency currency1 = (Currency) object1;
        final Currency currency2 = (Currency) object2;
        return currency1.getDisplayName(locale).compareTo(currency2.getDisplayName(locale));
    }
}
