package clubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixBody;
import com.soltator.jsonModels.IxdaTixReason;
import com.soltator.marketsection.activities.IxdaTixMainActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.marketsection.activities.IxdaTixPresentationActivity;
import com.soltator.marketsection.activities.IxdaTixPreviewActivity;
import com.soltator.marketsection.activities.ReasonActivityWithBottomSheetBehaviour;

import locale.LocaleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.ShopBackend;
import soltator.web.app.R;

/** The club's screens: its page, presentation and sign-up preview, and a subscriber's management screen with its cancellation reasons. */
@RunWith(RobolectricTestRunner.class)
public class ClubScreensTest {
    @Test
    public void thePresentationListsTheClubsOptionsAndItsPreviewButtonReturnsToTheSignup() {
        IxdaTix club = LocaleUtils.getGson().fromJson("{id: 51, options: [{position: 0, bottleCount: 6, price: 80}]}", IxdaTix.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IxdaTixPresentationActivity.class)
                .putExtra("wine_club_id", 51L).putExtra("wine_club", club);
        IxdaTixPresentationActivity presentation = Robolectric.buildActivity(IxdaTixPresentationActivity.class, open).setup().get();
        RecyclerView pages = (RecyclerView) presentation.binding.presentation;
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 4000);

        ViewGroup control = (ViewGroup) pages.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(((TextView) control.getChildAt(1)).getText().toString().startsWith("6 "));
        control.getChildAt(2).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(presentation).getResultCode());
        assertTrue(presentation.isFinishing());
    }

    @Test
    public void joiningOnTheClubsPageOpensItsPreview() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IxdaTixMainActivity.class).putExtra("wine_club_id", 52L);
        IxdaTixMainActivity page = Robolectric.buildActivity(IxdaTixMainActivity.class, open).setup().get();

        page.findViewById(R.id.join).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(IxdaTixPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(52L, next.getLongExtra("wine_club_id", 0));
        assertTrue(page.isFinishing());
    }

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

    private static IxdaTixManageActivity manage(long clubId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IxdaTixManageActivity.class).putExtra("wine_club_id", clubId);
        return Robolectric.buildActivity(IxdaTixManageActivity.class, open).setup().get();
    }

    @Test
    public void theManagementScreenShowsTheSubscriptionToItsClub() throws Exception {
        ShopBackend.signIn();
        ShopBackend.server.put("wine_clubs", json("{id: 53, options: [{position: 0, bottleCount: 6, price: 80}]}"));
        IxdaTix club = LocaleUtils.getGson().fromJson("{id: 53, options: [{position: 0, bottleCount: 6, price: 80}]}", IxdaTix.class);
        LocaleUtils.getApi().subscribeToIxdaTix(53, new IxdaTixBody(1, null, null, null, club.options.get(0))).execute();

        IxdaTixManageActivity activity = manage(53);

        await(() -> activity.subscriptionInfo != null);
        assertEquals(53L, activity.ixdaTix.id);
        assertEquals("ACTIVE", activity.adapter.info.status.name());
    }

    @Test
    public void theManagementScreenOfAClubNoLongerOfferedCloses() throws Exception {
        ShopBackend.signIn();

        IxdaTixManageActivity activity = manage(99954);

        await(() -> activity.isFinishing() && activity.loadingView.getVisibility() == View.GONE);
    }

    @Test
    public void theCancellationReasonPickedFromTheServersListIsTheResult() throws Exception {
        ShopBackend.signIn();
        ShopBackend.server.put("reasons", json("{kind: 'unsubscribe', code: 'too_expensive', title: 'Too expensive'}"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReasonActivityWithBottomSheetBehaviour.class)
                .putExtra("WINE_CLUB_REASON_TYPE", ReasonActivityWithBottomSheetBehaviour.ReasonType.CANCEL);
        ReasonActivityWithBottomSheetBehaviour sheet = Robolectric.buildActivity(ReasonActivityWithBottomSheetBehaviour.class, open).setup().get();

        await(() -> sheet.recyclerView.getAdapter() != null);
        RecyclerView rows = sheet.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            TextView row = (TextView) rows.findViewHolderForAdapterPosition(i).itemView;
            if ("Too expensive".contentEquals(row.getText())) {
                row.performClick();
            }
        }

        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        IxdaTixReason reason = (IxdaTixReason) shadowOf(sheet).getResultIntent().getSerializableExtra("WINE_CLUB_SELECTED_REASON");
        assertEquals("too_expensive", reason.code);
        assertTrue(sheet.isFinishing());
    }
}
