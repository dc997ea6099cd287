package app.market.sections;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.orders.ui.Localizer;

/** The market's wine-club banner; shown when enabled, at the position remote config gives. */
public final class IxdaTixBannerHolder {
    public boolean enabled;
    public Activity activity;
    /** The clubs the banner shows. */
    public final List<Object> items = new ArrayList<>();
    public Localizer trackingSource;

    public Object getItem(int position) {
        return items.get(position);
    }
}
