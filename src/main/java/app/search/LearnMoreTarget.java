package app.search;

import android.content.Context;

import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.WineStyle;

/** A search result's "learn more": the grape or regional style it is about. */
public final class LearnMoreTarget {
    public final Context context;
    public final Grape grape;
    public final WineStyle wineStyle;

    public LearnMoreTarget(Context context, Grape grape, WineStyle wineStyle) {
        this.context = context;
        this.grape = grape;
        this.wineStyle = wineStyle;
    }
}
