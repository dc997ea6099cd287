/*
 * Checks where SuperCardVintageClickListener sends a tap on a vintage in an ML recommendation
 * card. The tap helper builds a card item carrying only a card type and a vintage id, clicks it,
 * and returns the next started intent. A vintage missing from the local database must go to
 * FetchVintageInfoActivity, while one inserted through the vintage DAO must open the wine details
 * activity. Both intents carry the id as VINTAGE_ID.
 */
package app.market.sections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.soltator.activities.BaseActivity;
import com.soltator.marketsection.activities.FetchVintageInfoActivity;
import com.soltator.restmanager.models.VintageBackend;

import database.AppHolder;
import search.SearchResultsAdapter;
import viewtypes.ItemViewType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperCardVintageClickTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();
    private final FragmentActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    private final MlRecommendationSuperCard card = new MlRecommendationSuperCard(new SearchResultsAdapter(null), activity, false);

    /**
     * Only the card type and the vintage id are set on the item; the vintage has no other fields.
     */
    private Intent tap(long vintageId) {
        SuperCardSection.SuperCardItem item = new SuperCardSection.SuperCardItem();
        item.cardType = ItemViewType.SUPER_CARD_ML_RECOMMENDATION;
        item.vintage = new VintageBackend();
        item.vintage.setId(vintageId);
        // Fresh ImageViews serve both as the listener's image and as the clicked view, and the
        // fourth argument is null.
        new SuperCardVintageClickListener(card, item, new ImageView(activity), null).onClick(new ImageView(activity));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aVintageNotOnTheDeviceIsFetchedFirst() {
        // Vintage 4242 was never inserted, so the tap must lead to the fetch screen first.
        Intent opened = tap(4242L);

        assertEquals(FetchVintageInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4242L, opened.getLongExtra("VINTAGE_ID", 0L));
    }

    @Test
    public void aStoredVintageOpensItsWinePage() {
        VintageBackend stored = new VintageBackend();
        stored.setId(77L);
        // insertOrReplace stores the vintage locally, so the tap finds it and skips the fetch.
        AppHolder.getVintageDao().insertOrReplace(stored);

        Intent opened = tap(77L);

        // The target class is compared by its name string.
        assertEquals("com.soltator.activities.WineDetailsActivity", opened.getComponent().getClassName());
        assertEquals(77L, opened.getLongExtra("VINTAGE_ID", 0L));
    }
}
