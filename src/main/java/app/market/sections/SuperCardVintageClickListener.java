/*
 * Handles a tap on a wine shown in a super card. onSingleClick records the interaction and
 * analytics first. It then opens the wine's detail screen directly when the vintage is in the
 * local database, or a fetch screen otherwise. Both paths end by posting a BandClickedEvent with
 * the section's position on the default EventBus.
 */
package app.market.sections;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;
import app.orders.ui.ActivityLauncher;
import app.orders.ui.SmartOrderHelper;
import app.orders.ui.PageSource;
import app.orders.ui.UserVintageHelper;
import com.soltator.SingleClickListener;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.marketsection.activities.FetchVintageInfoActivity;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import database.AppHolder;
import org.greenrobot.eventbus.EventBus;
import events.BandClickedEvent;
import viewtypes.ItemViewType;

public final class SuperCardVintageClickListener extends SingleClickListener {
    public final SuperCardSection section;
    public final SuperCardSection.SuperCardItem item;
    public final ImageView view;
    /**
     * Optional price data; when it contains a price, that price's id is passed to the detail
     * screen.
     */
    public final PriceAvailabilityBackend priceAvailabilityBackend;

    public SuperCardVintageClickListener(SuperCardSection superCardSection, SuperCardSection.SuperCardItem item2, ImageView imageView, PriceAvailabilityBackend priceAvailabilityBackend2) {
        this.section = superCardSection;
        this.item = item2;
        this.view = imageView;
        this.priceAvailabilityBackend = priceAvailabilityBackend2;
    }

    @Override
    public final void onSingleClick(View view2) {
        // Records the tap with SmartOrderHelper, using the section type and the section's source.
        SmartOrderHelper.Interaction.WINE_TAPPED.applyTo(this.section.getSectionType(), this.section.source);
        ItemViewType sectionType = this.item.cardType;
        // This first event reports the card type and a fixed band position of 0. The event sent
        // after a direct launch reports the real position.
        Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "Today-supercard", "Action", "Open vintage", "Card type", sectionType, "Position of the band", Integer.valueOf(0));
        Long id = this.item.vintage.getId();
        SuperCardSection superCardSection = this.section;
        FragmentActivity activity = superCardSection.activity;
        ImageView imageView = this.view;
        int position = superCardSection.getPosition();
        PageSource pageSource = PageSource.MARKET_TODAY_SUPER_CARD;
        Integer requestCode = 1008;
        PriceAvailabilityBackend availability = this.priceAvailabilityBackend;
        // The local lookup decides the path: a stored vintage opens the detail screen directly.
        Vintage vintage = AppHolder.getVintageDao().load(id);
        if (vintage != null) {
            // The launcher gets the tapped image as the shared element, the super-card page
            // source, the user's own vintage record if one exists, the price id when known, and
            // request code 1008.
            ActivityLauncher launcher = new ActivityLauncher(activity);
            launcher.setVintageId(id);
            launcher.sharedElement = imageView;
            launcher.pageSource = pageSource;
            launcher.setUserVintage(UserVintageHelper.findByVintageId(vintage.getId()));
            if (availability != null) {
                PriceAvailabilityResponse.Price price = availability.price;
                if (price != null) {
                    launcher.priceId = price.id;
                }
            }
            if (requestCode != null) {
                launcher.requestCode = requestCode;
            }
            launcher.launch();
            Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type", "Today-supercard", "Action", "Open vintage", "Position of the band", position);
        } else {
            // The vintage is not stored locally yet, so it has to be fetched first
            Intent intent = new Intent(activity, FetchVintageInfoActivity.class);
            // Only the id and page source are sent; the shared element and price are not used on
            // this path.
            intent.putExtra("VINTAGE_ID", id);
            intent.putExtra("FROM_SCREEN", pageSource);
            activity.startActivity(intent);
        }
        // Posted on both paths with the section's current position.
        EventBus.getDefault().post(new BandClickedEvent(this.section.getPosition()));
    }
}
