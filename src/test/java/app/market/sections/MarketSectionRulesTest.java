/*
 * Tests several market sections under Robolectric against ShopBackend's server. Each section gets
 * a LoadCallback that appends delivered items, or the string "error", to loaded, and the test
 * inspects that list. The shared SearchResultsAdapter, built from the app component's localizer,
 * and a BaseActivity serve as host for the sections. Other tests check the order the adapter keeps
 * when a list batch arrives before the super card ahead of it, and the subtitle a regional-style
 * card shows with and without its config flag.
 */
package app.market.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static shop.ShopBackend.json;

import androidx.fragment.app.FragmentActivity;

import com.soltator.activities.BaseActivity;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.restmanager.jsonModels.MerchandizingConfig;

import search.SearchResultsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import callbacks.LoadCallback;
import shop.ShopBackend;
import viewtypes.ItemViewType;

@RunWith(RobolectricTestRunner.class)
public class MarketSectionRulesTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();
    /**
     * The application's generated component is cast to ApplicationComponent to reach its
     * localizerProvider.
     */
    private final SearchResultsAdapter adapter = new SearchResultsAdapter(((com.soltator.ApplicationComponent) com.soltator.CoreApplication.instance.generatedComponent()).localizerProvider.get());
    private final FragmentActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    /**
     * Callback results land here in arrival order. onError adds "error", so a failure is checked
     * as List.of("error").
     */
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
    public void exploreSomethingNewShowsAtMostFiveOfTheRecommendedStyles() throws Exception {
        long user = ShopBackend.signIn().getId();
        List<String> interested = new ArrayList<>();
        // Eight STYLE interests, ids 31 to 38, three more than the five expected.
        for (long id = 31; id <= 38; id++) {
            interested.add("{objectTypeId: 'STYLE', objectId: " + id + "}");
        }
        // The profile uses the signed-in user's id, and its interested list is built from the
        // eight entries above.
        ShopBackend.server.put("profiles", json("{id: " + user + ", interested: [" + String.join(",", interested) + "]}"));

        new ExploreSomethingNewSection(adapter, activity).loadItems(callback);

        // The first delivered item must be a WineStyle array capped at 5 of the 8 styles.
        assertEquals(5, ((WineStyle[]) loaded.get(0)).length);
    }

    @Test
    public void aTastePreferenceBandNeedsMoreThanOneWine() throws Exception {
        long user = ShopBackend.signIn().getId();
        ShopBackend.server.put("profiles", json("{id: " + user + ", interested: [{objectTypeId: 'GRAPE', objectId: 77}]}"));
        // One GRAPE interest and one vintage whose wine has that grape, so the band has a single
        // wine.
        ShopBackend.server.put("vintages", json("{id: 771, name: 'Lone 2018', wine: {grape_ids: [77]}}"));

        new GrapeTastePreferenceSection(adapter, activity).loadItems(callback);

        // A single wine is not enough: only onError runs, and nothing else is delivered.
        assertEquals(List.of("error"), loaded);
    }

    @Test
    public void aListDeliveredFirstIsOneRowPerElementAndSuperCardCampaignsWithoutSuperCardsGoLast() {
        adapter.ixdaTixBanner = new IxdaTixBannerHolder();
        adapter.referralBand = new ReferralBand(adapter, activity);
        adapter.mixedCasesSection = new MixedCasesSection();
        // The adapter starts with one ML recommendation super card and one campaign, id 3, placed
        // IN_SUPERCARDS.
        adapter.clear(List.of(new MlRecommendationSuperCard(adapter, activity, false)), List.of(campaign(3, MerchandizingConfig.Section.IN_SUPERCARDS)));
        // The explore batch of "a" and "b" is delivered while the super card ahead of it has not
        // loaded yet.
        adapter.new AdapterBatchUpdate(ItemViewType.EXPLORE_SOMETHING_NEW).onLoaded(new ArrayList<>(List.of("a", "b")));
        // Idling the main looper runs the updates posted so far before the list is inspected.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // At this point the row at index 2 is still a LOADING row.
        assertEquals(ItemViewType.LOADING, adapter.items.get(2).type);

        adapter.pendingItems.clear();
        // The super card then loads with an empty array, so it has no cards to show.
        adapter.appendBatch(ItemViewType.SUPER_CARD_ML_RECOMMENDATION, new Object[0]);

        // Three rows remain: the two strings, one row each, with "b" at index 1, then the campaign
        // with id 3 last, and the adapter's campaigns list is left empty.
        assertEquals(3, adapter.getItemCount());
        assertEquals("b", adapter.getItem(1));
        assertEquals(3, ((MerchandizingCampaign) adapter.getItem(2)).config.campaignId);
        assertTrue(adapter.campaigns.isEmpty());
    }

    @Test
    public void aTakeoverBandListsTheWinesOfItsQuery() throws Exception {
        ShopBackend.server.put("vintages", json("{id: 881, name: 'Etna Rosso 2019', wine: {region_id: 88}}"));
        // Two vintages in regions 88 and 89; the query below asks for region 88 only.
        ShopBackend.server.put("vintages", json("{id: 882, name: 'Mosel Riesling 2021', wine: {region_id: 89}}"));
        TakeoverExploreSection section = new TakeoverExploreSection(adapter, activity);

        // region_ids[]=88 must select only the first vintage, and the last argument becomes the
        // section title.
        section.loadExplore(android.net.Uri.parse("explore?region_ids[]=88"), "etna", "Volcanic wines", callback);

        // The first loaded item is a SectionResult whose adapter is a VintageListAdapter holding
        // the matching wines.
        app.ui2.VintageListAdapter wines = (app.ui2.VintageListAdapter) ((SectionResult) loaded.get(0)).adapter;
        assertEquals(List.of("Etna Rosso 2019"), wines.getItems().stream().map(v -> v.getName()).collect(java.util.stream.Collectors.toList()));
        assertEquals("Volcanic wines", section.getTitle());
    }

    @Test
    public void aTakeoverBandWithoutWinesEndsInAnError() throws Exception {
        // No vintage is in region 87, so the callback gets only "error".
        new TakeoverExploreSection(adapter, activity).loadExplore(android.net.Uri.parse("explore?region_ids[]=87"), "etna", "Volcanic wines", callback);

        assertEquals(List.of("error"), loaded);
    }

    @Test
    public void theRegionalStyleCardsFlagSwapsInItsFixedSubtitle() {
        com.soltator.ApplicationComponent component = (com.soltator.ApplicationComponent) com.soltator.CoreApplication.instance.generatedComponent();
        // The card gets its own adapter, built from the same localizer provider.
        FavoriteRegionalStyleSuperCard card = new FavoriteRegionalStyleSuperCard(new SearchResultsAdapter(component.localizerProvider.get()), activity, false);
        SuperCardSection.SuperCardItem item = new SuperCardSection.SuperCardItem();
        item.metadata = new SuperCardSection.SuperCardItem.Metadata();
        item.metadata.wine_style = new WineStyle();
        item.metadata.wine_style.setName("Rioja Red");
        // One item whose metadata holds a style named "Rioja Red" supplies the style name for the
        // subtitle.
        card.items.add(item);
        // With no flag set, the subtitle is "Your favorite: " followed by the style name.
        assertEquals("Your favorite: Rioja Red", card.getSubtitle());

        // Setting the favorite_regional_style default to "true" switches the same card to the
        // two-line subtitle; nothing else changes between the two checks.
        app.config.CommentTask.getInstance().setDefaults(java.util.Collections.singletonMap("favorite_regional_style", "true"));
        assertEquals("More of what you like\nTop rated Rioja Red", card.getSubtitle());
    }

    /**
     * Builds a campaign from JSON with the app's Gson, setting only config.campaignId and
     * config.location.section. The section enum goes into the JSON through string concatenation.
     */
    private static MerchandizingCampaign campaign(long id, MerchandizingConfig.Section section) {
        return locale.LocaleUtils.getGson().fromJson("{config: {campaignId: " + id + ", location: {section: '" + section + "'}}}", MerchandizingCampaign.class);
    }
}
