/*
 * Turns a wine type into its localized label by switching on the type's number and reading the
 * matching string resource. A missing type, or a number outside the six handled cases, yields an
 * empty string rather than an exception.
 */
package app.wine;

import android.content.Context;

import com.soltator.databasemanager.othermodels.WineType;

import soltator.web.app.R;

/** The name of a wine type (by its number: 1 red, 2 white, 3 sparkling, 4 rosé, 7 dessert, 24 fortified). */
public final class WineTypeLabels {
    private WineTypeLabels() {
    }

    public static String getLabel(WineType type, Context context) {
        // A null type returns before context is read, so context may be null in that case.
        if (type == null) {
            return "";
        }
        switch (type.number()) {
            case 1:
                return context.getString(R.string.wine_type_red);
            case 2:
                return context.getString(R.string.wine_type_white);
            case 3:
                return context.getString(R.string.wine_type_sparkling);
            case 4:
                return context.getString(R.string.wine_type_rose);
            case 7:
                return context.getString(R.string.wine_type_dessert);
            case 24:
                return context.getString(R.string.wine_type_fortified);
            // Numbers such as 5 or 6 have no case, fall through to here and show no label.
            default:
                return "";
        }
    }
}
