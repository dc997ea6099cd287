package app.orders.ui;

import android.content.res.Resources;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.models.StyleMedianPriceBackend;

import java.util.ArrayList;
import java.util.List;

import common.WineGrades;
import core.PriceUtils;

/** The wine page's highlights. */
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
}
