/*
 * Tests two market cards under Robolectric with ShopBackend's server: the merchandizing mixed-case
 * card and the handpicked offers band. Each test loads its section through a LoadCallback that
 * collects delivered items in loaded, adds the first item to the adapter at position 0 under the
 * section's view type, then creates and binds a view holder as a RecyclerView would. The first
 * test taps the card's button and reads the intent of the started activity. The second checks that
 * the bound holder's RecyclerView uses the loaded object as its adapter.
 */
package app.market.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.json;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.BaseActivity;
import com.soltator.marketsection.activities.MixedCaseActivity;
import com.soltator.restmanager.jsonModels.MixedCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import binders.HandpickedOffersBinder;
import callbacks.LoadCallback;
import explore.ExploreSearchFragment;
import search.SearchResultsAdapter;
import shop.ShopBackend;
import viewtypes.ItemViewType;

@RunWith(RobolectricTestRunner.class)
public class MixedCaseCardTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();
    /**
     * Null is passed to the adapter's constructor; these tests only add items to it and hand it to
     * the sections.
     */
    private final SearchResultsAdapter adapter = new SearchResultsAdapter(null);
    private final FragmentActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    private final List<Object> loaded = new ArrayList<>();
    private final LoadCallback callback = new LoadCallback() {
        @Override
        public void onLoaded(Object... items) {
            loaded.addAll(Arrays.asList(items));
        }

        @Override
        public void onError() {
            loaded.add("error");
        }
    };

    @Test
    public void theCardOpensTheMixedCaseOfItsStyle() throws Exception {
        ShopBackend.signIn();
        ShopBackend.server.put("mixed_cases", json("{id: 1, wineStyleId: 12, merchantId: 6, totalPrice: 50}"));
        ShopBackend.server.put("mixed_cases", json("{id: 2, wineStyleId: 47, merchantId: 7, totalPrice: 1500}"));
        // Three cases: style 12 from merchant 6, and two of style 47 from merchants 7 and 5. The
        // last lists six items at 16.5 EUR each, 6 × 16.5 = 99.0, against a totalPrice of 99.2.
        ShopBackend.server.put("mixed_cases", json("{id: 3, wineStyleId: 47, merchantId: 5, totalPrice: 99.2,"
                + " contents: [{quantity: 6, item: {price: {amount: 16.5, currency: 'EUR'}}}]}"));
        MerchandizingMixedCaseSection section = new MerchandizingMixedCaseSection(adapter, activity);

        section.loadItems(callback);
        // The first delivered object becomes item 0, the position that bindViewHolder is then
        // asked to bind.
        adapter.addItem(0, ItemViewType.MERCHANDIZING_MIXED_CASE, loaded.get(0));
        // A bare FrameLayout serves as the parent view for the new holder.
        RecyclerView.ViewHolder holder = section.onCreateViewHolder(new FrameLayout(activity));
        section.bindViewHolder(holder, 0);
        ((MerchandizingMixedCaseSection.MerchandizingMixedCaseHolder) holder).whatsInCaseButton.performClick();

        // The tap must have started MixedCaseActivity, read from Robolectric's record of started
        // activities.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MixedCaseActivity.class.getName(), opened.getComponent().getClassName());
        // The case travels as a Serializable extra, so it is checked by its merchantId: the case
        // from merchant 5 must be the one opened.
        assertEquals(5, ((MixedCase) opened.getSerializableExtra("mixed_case")).merchantId);
        assertEquals("merch-mixed-case-0", opened.getStringExtra("source"));
    }

    /** The handpicked offers band lists the wines it loaded from the backend. */
    @Test
    public void theBandListsTheWinesItLoaded() throws Exception {
        // A single vintage on the server is enough for the band to deliver a non-empty list.
        ShopBackend.server.put("vintages", json("{id: 991, name: 'Offer Rioja 2017'}"));
        PromoOffersBand band = new PromoOffersBand(adapter, activity);

        band.loadItems(callback);
        // The loaded object goes in as item 0 under the handpicked offers view type, the position
        // bound below.
        adapter.addItem(0, ItemViewType.HANDPICKED_SOLTATOR_OFFERS, loaded.get(0));
        RecyclerView.ViewHolder holder = band.onCreateViewHolder(new FrameLayout(activity));
        band.bindViewHolder(holder, 0);

        // The delivered object is itself an ExploreSearchFragment. Binding must install that same
        // instance as the adapter of the holder's RecyclerView, and it must hold the loaded wines.
        ExploreSearchFragment wines = (ExploreSearchFragment) loaded.get(0);
        assertSame(wines, ((HandpickedOffersBinder.ViewHolder) holder).recyclerView.getAdapter());
        assertFalse(wines.getItems().isEmpty());
    }
}
