/*
 * Calls the REST interface that LocaleUtils hands out against the local backend. It covers
 * sign-in, user settings, cart checkout and order cancellation, referrals, wine preferences and
 * explore, club subscriptions, error codes and callback threading. Most tests first call signUp,
 * which creates an unregistered user and authenticates it so the calls after it run as that user.
 * Data the backend must already hold is added with backend.put from text parsed by the json
 * helper, and every test uses the interface object that getApi returned.
 */
package locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import backend.LocalBackend;

import com.google.gson.JsonObject;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.jsonModels.IxdaTixBody;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.PurchaseOrderCancelBody;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.jsonModels.Referral;
import com.soltator.jsonModels.Status;
import com.soltator.jsonModels.SubscriptionStatus;
import com.soltator.jsonModels.WinePreferenceForm;
import com.soltator.requestbodies.CartContext;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.jsonModels.OAuth;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.restmanager.models.UserWinePreferenceBasicBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The gateway reaches the backend stand-in through its base-URL setting. */
@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {
    private final BackendServer backend = LocalBackend.get();
    private final SoltatorGoRestInterface api = LocaleUtils.getApi();

    private UserBackend signUp() throws IOException {
        // An empty map is sent, and the new user is then authenticated with an empty password. The
        // assertion stops the test at once if sign-in fails.
        UserBackend user = api.createUnregisteredUser(new HashMap<>()).execute().body();
        assertTrue(LocaleUtils.authenticate(user.email, "").isSuccessful());
        return user;
    }

    @Test
    public void everyNameHandsOutTheOneInterface() {
        // The three other accessor names must return the same instance as getApi, not separate
        // clients.
        assertSame(api, LocaleUtils.getService());
        assertSame(api, LocaleUtils.getRestInterface());
        assertSame(api, LocaleUtils.getGoSoltatorRestInterface());
    }

    @Test
    public void aNewUserSignsInAndItsSettingsAreKept() throws IOException {
        UserBackend user = signUp();
        JsonObject settings = new JsonObject();
        settings.addProperty("visibility", "none");
        assertTrue(api.updateUserSettings(user.getId(), settings).execute().isSuccessful());

        // A null id is expected to read the signed-in user, whose visibility must now be none.
        UserBackend me = api.getUser(null).execute().body();
        assertEquals(user.getId(), me.getId());
        assertEquals(UserVisibility.none, me.getVisibility());
        // Refreshing with the stored refresh token must return a body that carries an access
        // token.
        assertNotNull(LocaleUtils.refreshAccessToken(LocaleUtils.accessTokens.getRefreshToken()).body().getAccessToken());
    }

    @Test
    public void aCartIsCheckedOutIntoAnOrderThatItsTokenCancels() throws IOException {
        backend.put("merchants", json("{id: 7, name: 'Cave', country: 'fr'}"));
        backend.put("prices", json("{id: 70, merchant_id: 7, vintage_id: 700, amount: 12.5, currency: 'EUR'}"));
        backend.put("coupons", json("{id: 'TEN', code: 'TEN', amount: 10}"));
        UserBackend user = signUp();

        // The body uses the merchant, price and vintage ids put above and asks for 6 bottles, as
        // the count check confirms.
        CartBackend cart = api.addItemToCart(new PostCartBody(700, 6, 70, 7), "fr", null, "session", "test").execute().body();
        assertEquals(6, cart.total_bottle_count);
        cart = api.updateCart(cart.id, new PutCartBody("TEN", "fr", null, null, "75001", null, null), null, null).execute().body();
        // The expected 65 matches 6 bottles at 12.5 (75) less the coupon's 10.
        assertEquals(65, cart.total_amount.intValue());
        assertEquals("EUR", cart.currency.getCurrencyCode());

        PurchaseOrderBody body = new PurchaseOrderBody();
        body.shipping.email = "buyer@example.com";
        PurchaseOrderFull placed = api.checkoutCart(cart.id, body, CartContext.CHECKOUT).execute().body();
        // Payment is confirmed directly on the backend before the order list is read, and the
        // order is then expected first in the list with status New.
        backend.confirmPayment(placed.id);
        List<PurchaseOrder> orders = api.getPurchaseOrders(user.getId(), 0, 20).execute().body();
        assertEquals(placed.id, orders.get(0).id);
        assertEquals(Status.New, orders.get(0).status);

        PurchaseOrderCancelBody cancel = new PurchaseOrderCancelBody();
        cancel.status = Status.Cancelled;
        // A wrong token is refused with 403. Only the token the order carries for Cancelled
        // changes its status.
        assertEquals(403, api.updatePurchaseOrder(placed.id, "guess", cancel).execute().code());
        api.updatePurchaseOrder(placed.id, orders.get(0).tokens.Cancelled, cancel).execute();
        assertEquals(Status.Cancelled, api.getPurchaseOrder(placed.id).execute().body().status);
    }

    @Test
    public void anOrderInACurrencyOfUnknownCodeIsReadWithoutItsCurrency() throws IOException {
        UserBackend user = signUp();
        // The order is put straight into the backend with a currency code the test expects not to
        // be read. The order still parses, with currency_code null.
        JsonObject order = backend.put("purchase_orders", json("{user_id: " + user.getId() + ", currency_code: 'XYZW'}"));
        PurchaseOrder read = api.getPurchaseOrder(order.get("id").getAsString()).execute().body();
        assertEquals(order.get("id").getAsString(), read.id);
        assertNull(read.currency_code);
    }

    @Test
    public void aReferralIsMadeOncePerEmailAndSharedByItsCode() throws IOException {
        signUp();
        Referral referral = api.createReferral("friend@example.com").execute().body();
        // Asking again for the same email returns the same short link code rather than a new
        // referral.
        assertEquals(referral.short_link_code, api.createReferral("friend@example.com").execute().body().short_link_code);
        assertTrue(referral.claim_link.endsWith(referral.short_link_code));
        assertTrue(api.shareReferral(referral.short_link_code).execute().isSuccessful());
        // Sharing a code that no referral has gives 404.
        assertEquals(404, api.shareReferral("nope").execute().code());
    }

    @Test
    public void declaredWineTypesShapeTheProfileAndTheExploreResults() throws IOException {
        // The two vintages differ in type and style: 801 has type 1 and style 5, and 802 has type
        // 2 and style 6.
        backend.put("vintages", json("{id: 801, name: 'Red 2019', price: 20, wine: {id: 81, type_id: 1, style_id: 5}}"));
        backend.put("vintages", json("{id: 802, name: 'White 2020', price: 15, wine: {id: 82, type_id: 2, style_id: 6}}"));
        UserBackend user = signUp();
        WinePreferenceForm form = new WinePreferenceForm();
        // Only wine type 1 is declared, with ratio 0.8.
        form.wineTypes = Collections.singletonList(new UserWinePreferenceBasicBackend(1, 0.8f));
        api.createWinePreference(user.getId(), form).execute();

        // The single declared type appears as one interested entry in the profile.
        assertEquals(1, api.getWinePreferenceProfile(user.getId()).execute().body().interested.size());
        // This explore call is expected to match only 801, the vintage of the declared type 1.
        ExploreResult red = api.exploreUWPP(null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 0, 10, null, null, false, null, null, false, null,
                null, null, true, true, null).execute().body();
        assertEquals(1, red.records_matched);
        assertEquals(801L, (long) red.matches.get(0).vintage.getId());
        // The list holds 6, the style id of vintage 802, and 7, which no vintage has. Vintage 802
        // is expected as the first match.
        assertEquals(802L, (long) api.explore(0, 10, Arrays.asList(6L, 7L), null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, false, null, null, null, false, null, null).execute().body().matches.get(0).vintage.getId());
    }

    @Test
    public void aClubSubscriptionIsKeptAndChangedForItsSubscriber() throws IOException {
        backend.put("wine_clubs", json("{id: 9, options: [{position: 0, bottleCount: 6, price: 60}]}"));
        // signUp runs inside this put, so the paid payment row carries the new user's id and that
        // user is signed in before subscribing.
        backend.put("payments", json("{user_id: " + signUp().getId() + ", paymentId: 1, paid: true}"));
        IxdaTixOptions option = new IxdaTixOptions();
        option.bottleCount = 6;
        // The option asks for 6 bottles, the only option that club 9 offers.
        IxdaTixSubscriptionInfo info = api.subscribeToIxdaTix(9, new IxdaTixBody(1, "seti", null, null, option)).execute().body();
        assertEquals(SubscriptionStatus.ACTIVE, api.getIxdaTixUserSubscriptions().execute().body().get(0).status);

        option.bottleCount = 12;
        assertTrue(api.updateIxdaTixSubscription(9, info.id, new IxdaTixBody(1, "seti", null, null, option)).execute().isSuccessful());
        // After the update, the subscription's selected option shows 12 bottles.
        assertEquals(12, api.getSubscriptionInfo(9, info.id).execute().body().selectedOption.bottleCount);
        // The next box was never skipped in this test, and un-skipping it must give 409.
        assertEquals(409, api.unSkipBox(info.boxNext.id).execute().code());
        // A body built from a single null is refused with 400.
        assertEquals(400, api.subscribeToIxdaTix(9, new IxdaTixBody(null)).execute().code());
    }

    @Test
    public void theStandInRefusesBadInput() throws IOException {
        UserBackend user = signUp();
        Response<OAuth> wrong = LocaleUtils.login(user.email, "not-the-password");
        assertFalse(wrong.isSuccessful());
        // The error body is read once into ErrorResponse, because an OkHttp response body can only
        // be consumed once.
        ErrorResponse error = LocaleUtils.getGson().fromJson(wrong.errorBody().string(), ErrorResponse.class);
        assertEquals("invalid_credentials", error.getError().getCode());

        assertEquals(400, api.createReferral("not an email").execute().code());
        // A negative first argument must give 400.
        assertEquals(400, api.getFeaturedUsers(-1, 10).execute().code());
        assertEquals(404, api.getVintageDetails("123456", true, null, false, null, null, null).execute().code());
        // Clearing the tokens makes the next call that needs a user return 401.
        LocaleUtils.accessTokens = null;
        assertEquals(401, api.getIxdaTixUserSubscriptions().execute().code());
    }

    @Test
    public void anEnqueuedCallAnswersItsCallbackOnTheMainThread() throws Exception {
        UserBackend user = signUp();
        AtomicReference<Response<UserBackend>> answer = new AtomicReference<>();
        // enqueue runs the call asynchronously, and the callback checks that it is invoked on the
        // main looper's thread.
        api.getUser(String.valueOf(user.getId())).enqueue(new Callback<UserBackend>() {
            @Override
            public void onFailure(Call<UserBackend> call, Throwable t) {
                // A transport failure fails the test outright instead of leaving answer unset.
                throw new AssertionError(t);
            }

            @Override
            public void onResponse(Call<UserBackend> call, Response<UserBackend> response) {
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                // The AtomicReference carries the response from the callback to the polling test
                // code.
                answer.set(response);
            }
        });
        // Polls until the callback has stored a response.
        shop.ShopBackend.await(() -> answer.get() != null);
        assertTrue(answer.get().isSuccessful());
        assertEquals(user.getId(), answer.get().body().getId());
    }

    private static JsonObject json(String text) {
        // The texts use unquoted names and single quotes. Gson's fromJson on a string parses
        // leniently, which accepts them.
        return LocaleUtils.getGson().fromJson(text, JsonObject.class);
    }
}
