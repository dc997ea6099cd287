package androidx.activity.result;

import android.os.Bundle;

import com.soltator.databasemanager.models.Vintage;

import org.greenrobot.greendao.query.WhereCondition;

import java.text.NumberFormat;
import java.util.Currency;

/** R8-merged static helpers of the app's own code, parked in this package. */
public final class d_2 {
    private d_2() {
    }

    /** A bundle holding one string. */
    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The amount as a price in the default locale: with its currency's symbol and digits, or, with
     * no currency, as a plain number with two decimals.
     */
    public static String f(float amount, Currency currency) {
        NumberFormat format;
        if (currency != null) {
            format = NumberFormat.getCurrencyInstance();
            format.setCurrency(currency);
        } else {
            format = NumberFormat.getNumberInstance();
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
        }
        return format.format(amount);
    }

    public static StringBuilder m(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** The condition "property = the vintage's id". */
    public static WhereCondition.PropertyCondition n(Vintage vintage, org.greenrobot.greendao.Property vintageIdProperty) {
        return new WhereCondition.PropertyCondition(vintageIdProperty, "=?", vintage.getId());
    }
}
