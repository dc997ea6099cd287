package app.orders.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.restmanager.models.StyleMedianPriceBackend;

import java.util.ArrayList;
import java.util.List;

import common.WineGrades;
import core.PriceUtils;

/** The wine page's highlights, and what the dialog-like screens hand back. */
public final class ActivityDialogHelper {
    private ActivityDialogHelper() {
    }

    /** Value for money: how many times the style's median price the vintage's price is below (none without a price). */
    public static List<WineGrades.Grade> calculateHighlights(Resources res, Vintage vintage, StyleMedianPriceBackend median) {
        List<WineGrades.Grade> grades = new ArrayList<>();
        float price = PriceUtils.getPrice(vintage.getPriceAvailability());
        if (price > 0) {
            grades.add(new WineGrades.Grade("value_for_money", median.median / price));
        }
        return grades;
    }

    /** The value-for-money popup's content. */
    public static final class ValueForMoneyInfo {
        public WineStyle wineStyle;
        public float rating;
        public String price;
        public String usualPrice;
    }

    /** An option of a dialog screen. */
    public static final class Option {
        public final String key;

        public Option(String key) {
            this.key = key;
        }
    }

    /** The picked option is the screen's result. */
    public static void onOptionClick(Activity activity, Option option) {
        Intent data = new Intent();
        data.putExtra("ARG_SELECTED_KEY", option.key);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
