package discover;

import android.content.Context;

import com.soltator.databasemanager.models.WineStyle;

/** A wine style's card; tapping it opens the style's page. */
public class StyleCard {
    public final Context context;
    public final WineStyle style;

    public StyleCard(Context context, WineStyle style) {
        this.context = context;
        this.style = style;
    }
}
