/*
 * Maps a wine type id to its localized name.
 */
package labels;

import android.content.Context;

import soltator.web.app.R;

/** The names of the wine types (1 red, 2 white, 3 sparkling, 4 rosé, 7 dessert, 24 fortified). */
public final class TypeLabels {
    private TypeLabels() {
    }

    public static String labelFor(Integer typeId, Context context) {
        // A null id becomes 0, which falls to the default; any id not listed, such as 5, gives an
        // empty string rather than null.
        int id = typeId == null ? 0 : typeId;
        switch (id) {
            case 1: return context.getString(R.string.red_wine);
            case 2: return context.getString(R.string.white_wine);
            case 3: return context.getString(R.string.sparkling_wine);
            case 4: return context.getString(R.string.rose_wine);
            case 7: return context.getString(R.string.dessert_wine);
            case 24: return context.getString(R.string.fortified_wine);
            default: return "";
        }
    }
}
