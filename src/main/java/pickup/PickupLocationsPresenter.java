package pickup;

import android.view.View;

import analytics.Analytics;

/** The pickup locations map: "search this area" looks around the map's centre. */
public class PickupLocationsPresenter {
    public final Analytics analytics = Analytics.getInstance();
    public final ViewHolder viewHolder;
    public double[] searchCenter;
    public double[] searchedCenter;

    public static final class ViewHolder {
        public final View searchChip;

        public ViewHolder(View searchChip) {
            this.searchChip = searchChip;
        }
    }

    public PickupLocationsPresenter(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /** Looks for pickup locations around the point (latitude, longitude). */
    public void searchAround(double[] center) {
        searchedCenter = center;
    }
}
