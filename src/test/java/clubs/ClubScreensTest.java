/*
 * Drives the club screens end to end in Robolectric against ShopBackend: the profile tab's club
 * entry, the club page, preview and order summary, and the management screen's skip, cancel and
 * selection flows. Helpers start each activity from the intent the previous screen fired and lay
 * its decor view out at 1080 by 4000. Other helpers find a visible text view by exact text, tap
 * it, and feed a finished sheet's result back to its caller. Asynchronous answers are waited on
 * with await, often while the main looper is idled. Most tests seed the club with id 52 for the
 * app's current country code.
 */
package clubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soltator.activities.MainActivity;
import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.fragments.ProfileFragment;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixBody;
import com.soltator.marketsection.activities.IxdaTixMainActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.marketsection.activities.IxdaTixManagementPreviewActivity;
import com.soltator.marketsection.activities.IxdaTixPresentationActivity;
import com.soltator.marketsection.activities.IxdaTixPreviewActivity;
import com.soltator.marketsection.activities.OptionalFeedbackActivityWithBottomSheetBehaviour;
import com.soltator.marketsection.activities.ReasonActivityWithBottomSheetBehaviour;
import com.soltator.restmanager.models.UserBackend;

import app.ui.listeners.IxdaTixHelper;
import locale.LocaleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shop.ShopBackend;
import soltator.web.app.R;

/** The wine club as a user meets it: the sign-up from the profile tab and from the club banner's page, and a member's management. */
@RunWith(RobolectricTestRunner.class)
public class ClubScreensTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    /**
     * The %s takes the country code. The club has two options, 3 bottles for 40 and 6 for 80, and
     * matching cases whose items carry price ids 7 and 8.
     */
    private static final String CLUB = "{id: 52, countries: ['%s'], options: [{position: 0, bottleCount: 3, price: 40}, {position: 1, bottleCount: 6, price: 80}],"
            + " cases: [{totalPrice: 40, contents: [{quantity: 3, item: {price: {id: 7}}}]}, {totalPrice: 80, contents: [{quantity: 6, item: {price: {id: 8}}}]}]}";

    /** The club of the user's country that the profile tab shows: the first the backend lists, whatever other tests left. */
    private static IxdaTix seedClub() throws Exception {
        ShopBackend.server.put("wine_clubs", json(String.format(CLUB, LocaleUtils.getCountryCode())));
        return LocaleUtils.getApi().getWineClubs(LocaleUtils.getCountryCode(), IxdaTixHelper.acquisitionSource).execute().body().get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        // The activity class is loaded by name from the intent's component, so one helper starts
        // any screen. The cast to T is unchecked and fails only where the caller uses a wrong T.
        T activity = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // Laid out at once so the first lookups find measured views.
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    private static void layout(View view) {
        // Exact specs give the whole tree a size, and the tall height lets long screens lay out
        // fully.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Takes the next started intent from the shadow, which removes it from the queue, so each
        // call sees the following one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen started for a result answers its caller. */
    private static void answer(Activity caller, Intent request, Activity screen) {
        // The screen must have called finish before its result is forwarded.
        assertTrue(screen.isFinishing());
        // Hands the screen's result code and intent to the caller as the answer to this request.
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The visible view showing this text, once laid out. */
    private static View shown(View root, String text) {
        // Lays out again from the root because earlier clicks may have changed what is shown.
        layout(root.getRootView());
        return find(root, text);
    }

    private static View find(View root, String text) {
        // Hidden or gone subtrees are skipped whole, so text inside them is never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against any CharSequence, so styled text matches too; the first
        // match in depth-first order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View tap(Activity activity, String text) {
        View view = shown(activity.getWindow().getDecorView(), text);
        // Fails with the text as its message when no visible view shows it.
        assertNotNull(text, view);
        view.performClick();
        return view;
    }

    private static ProfileFragment profileTab() throws Exception {
        // Overrides the wine_club_entry_points tweak to 1 before the home screen is built.
        new app.orders.ui.TweakStore(com.soltator.CoreApplication.instance.getPreferences()).setOverrides(java.util.Map.of("wine_club_entry_points", "1"));
        // show_tab 3 opens the tab whose fragment is then found under the tag f3 and used as the
        // ProfileFragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("show_tab", 3);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("f3");
    }

    private static View clubEntry(ProfileFragment profile, String text) throws Exception {
        // the profile redraws its club entry 500 ms after the club's answers come (ProfileFragment.scheduleProfileUpdate)
        await(() -> {
            // Each poll moves the simulated clock on by 100 ms, so the 500 ms redraw is reached
            // after a few polls.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The search is limited to the club container, so the same text elsewhere on the
            // profile does not count.
            return profile.getView() != null && shown(profile.getView().findViewById(R.id.wine_club_container), text) != null;
        });
        return profile.getView().findViewById(R.id.wine_club_container);
    }

    @Test
    public void theProfilesJoinOpensTheClubsPageWhoseJoinOpensThePreview() throws Exception {
        ShopBackend.signIn();
        IxdaTix club = seedClub();
        ProfileFragment profile = profileTab();

        // A signed-in user without a subscription sees Join in the club entry.
        clubEntry(profile, "Join").performClick();

        IxdaTixMainActivity page = start(next(profile.getActivity(), IxdaTixMainActivity.class));
        // The page takes the club id from the intent and loads the same club.
        assertEquals(club.id, page.clubId);
        assertEquals(club.id, page.ixdaTix.id);
        page.findViewById(R.id.join).performClick();
        // The page's own join passes the club id on to the preview as wine_club_id.
        assertEquals(club.id, next(page, IxdaTixPreviewActivity.class).getLongExtra("wine_club_id", 0));
    }

    @Test
    public void signingUpFromTheClubBannersPageEndsUnpaidAtThePayStep() throws Exception {
        UserBackend user = ShopBackend.signIn();
        seedClub();
        // The club is parsed from the same template so it can go into the intent as an extra, next
        // to its id and the flag that shows the presentation first.
        IxdaTix club = LocaleUtils.getGson().fromJson(String.format(CLUB, LocaleUtils.getCountryCode()), IxdaTix.class);
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), IxdaTixMainActivity.class)
                .putExtra("wine_club_id", 52L).putExtra("wine_club", club).putExtra("show_usp_campaign", true);
        IxdaTixMainActivity page = start(banner);

        // With show_usp_campaign set, the page starts the presentation at once.
        Intent usp = next(page, IxdaTixPresentationActivity.class);
        IxdaTixPresentationActivity presentation = start(usp);
        // All options appear in one text, a line each: bottle count, a middle dot, and the price
        // with two decimals.
        assertNotNull(shown(presentation.getWindow().getDecorView(), "3 bottles \u00b7 40.00\n6 bottles \u00b7 80.00"));
        tap(presentation, "See your preview");
        // The finished presentation answers the club page, which then starts the preview.
        answer(page, usp, presentation);

        IxdaTixPreviewActivity preview = start(next(page, IxdaTixPreviewActivity.class));
        // The continue button stays disabled until the preview has loaded.
        await(() -> preview.binding.continueButton.isEnabled());
        preview.binding.continueButton.performClick();

        IxdaTixOrderSummaryActivity summary = start(next(preview, IxdaTixOrderSummaryActivity.class));
        // Waits for the 6-bottle option to show as the selection and for the payment record to
        // arrive.
        await(() -> shown(summary.getWindow().getDecorView(), "6 bottles \u00b7 80.00") != null && summary.ixdaTixPayment != null);
        RecyclerView prices = summary.findViewById(R.id.selected_maximum_price_recycler_view);
        // Tapping the first price row switches the order to the 3-bottle option, checked next.
        prices.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(shown(summary.getWindow().getDecorView(), "3 bottles \u00b7 40.00"));
        ((EditText) summary.findViewById(R.id.card_number)).setText("4242424242424242");
        // Without a payment service, paying fails with a toast. The screen stays open with its
        // loader hidden, the user gets no subscription, and none of their payments is marked paid.
        tap(summary, "Pay and join");

        assertEquals("no payment service: the payment was not made", ShadowToast.getTextOfLatestToast());
        assertFalse(summary.isFinishing());
        assertEquals(View.GONE, summary.loadingView.getVisibility());
        assertTrue(LocaleUtils.getApi().getIxdaTixUserSubscriptions().execute().body().isEmpty());
        assertFalse(ShopBackend.server.all("payments").stream().anyMatch(p -> String.valueOf(user.getId()).equals(String.valueOf(p.get("user_id"))) && p.has("paid")));
    }

    @Test
    public void aSubscriptionIsRefusedUntilItsPaymentIsMarkedPaid() throws Exception {
        ShopBackend.signIn();
        IxdaTix club = seedClub();
        // The id of the first payment listed by the API goes into the subscription body.
        long payment = LocaleUtils.getApi().getWineClubsPayments().execute().body().get(0).paymentId;
        IxdaTixBody body = new IxdaTixBody(payment, "seti", null, null, club.options.get(0));

        // Returns 402 while the payment is unpaid; after markPaid, the same body subscribes and
        // comes back ACTIVE.
        assertEquals(402, LocaleUtils.getApi().subscribeToIxdaTix(club.id, body).execute().code());
        markPaid(payment);
        assertEquals("ACTIVE", LocaleUtils.getApi().subscribeToIxdaTix(club.id, body).execute().body().status.name());
    }

    /** A test's own call: there is no payment service to confirm it. */
    private static void markPaid(long paymentId) {
        // Finds the payment record by its id, sets paid on it and puts it back into the same
        // collection.
        JsonObject payment = ShopBackend.server.all("payments").stream().filter(p -> p.get("paymentId").getAsLong() == paymentId).findFirst().get();
        payment.addProperty("paid", true);
        ShopBackend.server.put("payments", payment);
    }

    /** A member of club 52 whose next box is scheduled, on the management screen (SubscriptionClickListener's extras). */
    private static IxdaTixManageActivity manageAsMember() throws Exception {
        UserBackend user = ShopBackend.signIn();
        seedClub();
        IxdaTix club = LocaleUtils.getGson().fromJson(String.format(CLUB, LocaleUtils.getCountryCode()), IxdaTix.class);
        // The selected option is the 6-bottle one at position 1, and the next box is scheduled.
        // The box id is club id times 1000 plus user id, so it differs per user: club 52 and user
        // 3 give 52003.
        ShopBackend.server.put("subscriptions", json("{user_id: " + user.getId() + ", ixdaTixId: " + club.id + ", status: 'ACTIVE',"
                + " selectedOption: {position: 1, bottleCount: 6, price: 80}, shippingAddress: {state: 'CA'},"
                + " boxNext: {id: " + (club.id * 1000 + user.getId()) + ", status: 'SCHEDULED', scheduledFor: '2030-01-01T00:00:00.000+0000'}}"));
        // The same extras the member's screen is normally opened with: the club id and the club.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IxdaTixManageActivity.class).putExtra("wine_club_id", club.id).putExtra("wine_club", club);
        IxdaTixManageActivity manage = start(open);
        // Waits until the next-box section has loaded before any action is tapped.
        await(() -> shown(manage.getWindow().getDecorView(), "Your next box") != null);
        return manage;
    }

    private static JsonObject subscription(IxdaTixManageActivity manage) {
        // Reads the stored subscription back by the id the screen loaded, so the asserts see the
        // backend's state.
        return ShopBackend.server.all("subscriptions").stream().filter(s -> s.get("id").getAsLong() == manage.subscriptionInfo.id).findFirst().get();
    }

    /** Picks the reason shown with this title on the sheet the screen started, and gives the answer back. */
    private static void pickReason(Activity caller, String title) throws Exception {
        // The caller started the sheet for a result, so the request intent is kept to route the
        // answer back.
        Intent request = next(caller, ReasonActivityWithBottomSheetBehaviour.class);
        ReasonActivityWithBottomSheetBehaviour sheet = start(request);
        // The reasons come from the backend, so the test waits for the title to appear in the
        // sheet's list before tapping it.
        await(() -> shown(sheet.recyclerView, title) != null);
        tap(sheet, title);
        answer(caller, request, sheet);
    }

    private static void comment(Activity caller, String text) throws Exception {
        Intent request = next(caller, OptionalFeedbackActivityWithBottomSheetBehaviour.class);
        OptionalFeedbackActivityWithBottomSheetBehaviour sheet = start(request);
        // The comment is set directly and confirmed with the done button; an empty string also
        // completes the step.
        sheet.feedbackInput.setText(text);
        sheet.findViewById(R.id.done).performClick();
        answer(caller, request, sheet);
    }

    @Test
    public void aMembersClubEntryOnTheProfileOpensTheManagementOfTheNextBox() throws Exception {
        UserBackend user = ShopBackend.signIn();
        IxdaTix club = seedClub();
        // This subscription has no selected option, and its next box is scheduled; the entry shows
        // the box's scheduled day.
        ShopBackend.server.put("subscriptions", json("{user_id: " + user.getId() + ", ixdaTixId: " + club.id + ", status: 'ACTIVE',"
                + " boxNext: {id: 1, status: 'SCHEDULED', scheduledFor: '2030-01-05T12:00:00.000+0000'}}"));
        ProfileFragment profile = profileTab();

        clubEntry(profile, "Jan 5").performClick();

        IxdaTixManageActivity manage = start(next(profile.getActivity(), IxdaTixManageActivity.class));
        await(() -> shown(manage.getWindow().getDecorView(), "Your next box") != null);
        // A scheduled box offers all three management actions.
        for (String text : new String[] {"Skip this delivery", "See your new selection", "Cancel subscription"}) {
            assertNotNull(text, shown(manage.getWindow().getDecorView(), text));
        }
    }

    @Test
    public void aMemberSkipsTheNextBoxWithAReasonAndTakesItBack() throws Exception {
        // The skip reason is seeded before the screen opens so the sheet can list it.
        ShopBackend.server.put("reasons", json("{kind: 'skip', code: 'away', title: 'I am away'}"));
        IxdaTixManageActivity manage = manageAsMember();

        tap(manage, "Skip this delivery");
        pickReason(manage, "I am away");
        // After the reason and the comment, the box is skipped with the reason code and comment
        // stored, and the screen offers to take it back.
        comment(manage, "back in March");

        await(() -> shown(manage.getWindow().getDecorView(), "Take the box after all") != null);
        JsonObject box = subscription(manage).getAsJsonObject("boxNext");
        assertEquals("SKIPPED", box.get("status").getAsString());
        assertEquals("away", box.getAsJsonObject("skipReason").get("reason").getAsString());
        assertEquals("back in March", box.getAsJsonObject("skipReason").get("comment").getAsString());

        // Taking it back returns the box to SCHEDULED and brings the skip action back.
        tap(manage, "Take the box after all");
        await(() -> shown(manage.getWindow().getDecorView(), "Skip this delivery") != null);
        assertEquals("SCHEDULED", subscription(manage).getAsJsonObject("boxNext").get("status").getAsString());
    }

    @Test
    public void aMemberCancelsWithAReasonItsSubReasonAndAComment() throws Exception {
        // A cancel reason with one sub-reason; picking the reason opens a second sheet for the
        // sub-reason.
        ShopBackend.server.put("reasons", json("{kind: 'unsubscribe', code: 'price', title: 'Too expensive',"
                + " subReasons: [{code: 'shipping', title: 'Shipping costs'}]}"));
        IxdaTixManageActivity manage = manageAsMember();

        tap(manage, "Cancel subscription");
        pickReason(manage, "Too expensive");
        pickReason(manage, "Shipping costs");
        comment(manage, "");

        await(() -> shown(manage.getWindow().getDecorView(), "No box is coming") != null);
        // Once the subscription is inactive, the cancel action is no longer shown.
        assertEquals(null, shown(manage.getWindow().getDecorView(), "Cancel subscription"));
        assertEquals("INACTIVE", subscription(manage).get("status").getAsString());
        // The cancel reason keeps the reason code, the sub-reason code as reasonDetails, and the
        // empty comment.
        assertEquals(json("{reason: 'price', reasonDetails: 'shipping', comment: ''}"), subscription(manage).get("cancelReason"));
    }

    @Test
    public void aMemberSeesTheNewSelectionAndConfirmsTheChange() throws Exception {
        IxdaTixManageActivity manage = manageAsMember();

        tap(manage, "See your new selection");

        Intent request = next(manage, IxdaTixManagementPreviewActivity.class);
        IxdaTixManagementPreviewActivity preview = start(request);
        await(() -> preview.binding.continueButton.isEnabled());
        assertNotNull(shown(preview.getWindow().getDecorView(), "Your new selection"));
        tap(preview, "Confirm change");
        // The preview finishes itself once the change is confirmed.
        await(preview::isFinishing);
        // The stored preview has merchant 0 and the 6-bottle case's price id 8 at quantity 6,
        // matching the member's option at position 1.
        assertEquals(json("{merchantId: 0, items: [{priceId: 8, quantity: 6}]}"), subscription(manage).get("preview"));
        answer(manage, request, preview);
        // After the answer comes back, the management screen finishes reloading and hides its
        // loader.
        await(() -> manage.loadingView.getVisibility() == View.GONE);
    }

    @Test
    public void theManagementOfAClubNoLongerOfferedCloses() throws Exception {
        ShopBackend.signIn();
        // Club 99954 is not seeded and no club extra is passed, so the screen finds no club.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IxdaTixManageActivity.class).putExtra("wine_club_id", 99954L);
        IxdaTixManageActivity activity = Robolectric.buildActivity(IxdaTixManageActivity.class, open).setup().get();

        // The screen both finishes and hides its loader when the club is not offered.
        await(() -> activity.isFinishing() && activity.loadingView.getVisibility() == View.GONE);
    }
}
