package clubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.Intent;

import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.marketsection.activities.IxdaTixPreviewActivity;

import locale.LocaleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.ShopBackend;

/** The club's sign-up preview (opened by the market's club banner with the club's id). */
@RunWith(RobolectricTestRunner.class)
public class ClubPreviewTest {
    @Test
    public void thePreviewShowsTheChosenOptionsBoxAndContinuesToTheOrderSummary() throws Exception {
        ShopBackend.signIn();
        ShopBackend.server.put("wine_clubs", json("{id: 52, countries: ['" + LocaleUtils.getCountryCode() + "'],"
                + " options: [{position: 0, bottleCount: 3}, {position: 1, bottleCount: 6}],"
                + " cases: [{totalPrice: 30}, {totalPrice: 60}]}"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IxdaTixPreviewActivity.class).putExtra("wine_club_id", 52L);
        IxdaTixPreviewActivity preview = Robolectric.buildActivity(IxdaTixPreviewActivity.class, open).setup().get();

        await(() -> preview.binding.continueButton.isEnabled());
        assertEquals(60, preview.mixedCase.totalPrice, 0);
        preview.binding.continueButton.performClick();

        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(IxdaTixOrderSummaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(52L, ((IxdaTix) next.getSerializableExtra("wine_club")).id);
        assertEquals(1, next.getIntExtra("price_tier", -1));
        assertTrue(preview.isFinishing());
    }
}
