/*
 * Tests the rules behind the wine page's loads, each on a database set up by the FreshDatabase
 * rule. It covers the heading formatted from a stored Wine, the first review found for a vintage,
 * the image chosen among ImageVariations, and two paths of VintageDetailsViewModel. The model
 * tests start the local backend and build the view model on the app's API and preferences, with
 * null for the other arguments. They then run one task or callback and inspect its latch or
 * LiveData.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.orders.ui.SearchResultMapper;

import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.Wine;
import com.soltator.restmanager.models.ImageVariations;
import com.soltator.restmanager.models.ReviewBackend;

import database.AppHolder;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the wine page's background loads rest on (SwitchRunnable2 13 and 14, DispatchRunnable 28, ModeTask 28):
 * the details heading from the stored wine, a vintage's first stored review, the largest image, the details' seven tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class WineDetailsRulesTest {

    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void theDetailsHeadingIsTheStoredWinesName() {
        // Wine 41 is stored with its name; the formatter gets only the id and finds the name
        // itself.
        AppHolder.getDaoSession().getWineDao().insert(new Wine(41L, "Clos des Pierres", 3L, null, null, 1, false, null));

        assertEquals("Clos des Pierres", VintageFormatter.format(RuntimeEnvironment.getApplication().getResources(), 41L));
    }

    @Test(expected = IllegalStateException.class)
    public void aWineThatIsNotStoredHasNoHeading() {
        // Id 42 is not stored, and the formatter throws IllegalStateException rather than
        // returning an empty heading.
        VintageFormatter.format(RuntimeEnvironment.getApplication().getResources(), 42L);
    }

    @Test
    public void theFirstReviewIsOneOfTheVintagesOwn() {
        // Review 900 belongs to vintage 6, and reviews 901 and 902 to vintage 5, as the asserts
        // below bear out.
        AppHolder.getReviewDao().insert(new Review(null, 900L, 1L, 6L, 4.0f, null, null));
        AppHolder.getReviewDao().insert(new Review(null, 901L, 2L, 5L, 3.5f, null, null));
        AppHolder.getReviewDao().insert(new Review(null, 902L, 3L, 5L, 4.5f, null, null));
        Vintage vintage = new Vintage(5L, "Clos des Pierres 2019", "2019", 41L, null);

        // With a limit of 1, only one of vintage 5's two reviews comes back. Either may come
        // first, so the asserts accept both ids and check the rating that belongs to whichever
        // came.
        List<ReviewBackend> reviews = ReviewUtil.getReviews(vintage, 1);

        assertEquals(1, reviews.size());
        assertTrue(reviews.get(0).id == 901L || reviews.get(0).id == 902L);
        assertEquals(reviews.get(0).id == 901L ? 3.5f : 4.5f, reviews.get(0).getRating(), 0f);
        // Vintage 7 has no reviews and yields an empty list, not null.
        assertTrue(ReviewUtil.getReviews(new Vintage(7L, null, null, null, null), 1).isEmpty());
    }

    @Test
    public void theLargestImageVariationIsShown() {
        ImageVariations variations = new ImageVariations();
        variations.small_square = Uri.parse("https://images.example/s.jpg");
        // Each variation is added in turn: large beats medium_square, which beats small_square,
        // and null variations give null.
        assertEquals(variations.small_square, SearchResultMapper.bestImageUrl(variations));
        variations.medium_square = Uri.parse("https://images.example/m.jpg");
        assertEquals(variations.medium_square, SearchResultMapper.bestImageUrl(variations));
        variations.large = Uri.parse("https://images.example/l.jpg");
        assertEquals(variations.large, SearchResultMapper.bestImageUrl(variations));
        assertNull(SearchResultMapper.bestImageUrl(null));
    }

    /** The details (and the price shown with them) are told of once the seven detail tasks are done; counting the other stored vintages is none of them. */
    @Test
    public void countingTheOtherVintagesIsNotADetailTask() {
        backend.LocalBackend.get();
        com.soltator.viewModels.VintageDetailsViewModel viewModel = new com.soltator.viewModels.VintageDetailsViewModel(null, locale.LocaleUtils.getApi(),
                com.soltator.CoreApplication.instance.getPreferences(), null);

        // Mode 28 runs with no further argument. The latch still counts 7 afterwards, so this task
        // counts down none of the seven detail tasks.
        new dispatch.ModeTask(28, viewModel, null).run();

        assertEquals(7, viewModel.loadLatch.getCount());
    }

    /** A refused request for the style's mixed cases ends in an error, as one answered with none does. */
    @Test
    public void aRefusedMixedCaseRequestEndsInAnError() {
        backend.LocalBackend.get();
        com.soltator.viewModels.VintageDetailsViewModel viewModel = new com.soltator.viewModels.VintageDetailsViewModel(null, locale.LocaleUtils.getApi(),
                com.soltator.CoreApplication.instance.getPreferences(), null);

        // A raw-cast getMarketSettings call fills the call parameter; the response is an HTTP 500
        // with an empty body.
        new app.viewmodel.callbacks.BestMixedCaseCallback(viewModel).onResponse((retrofit2.Call) viewModel.getApi().getMarketSettings("ad"),
                retrofit2.Response.error(500, okhttp3.ResponseBody.create(null, "")));
        // Idles the main looper so a value posted from the callback is delivered before the
        // LiveData is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertTrue(viewModel.getMixedCaseResult().getValue() instanceof core.Resource.Error);
    }
}
