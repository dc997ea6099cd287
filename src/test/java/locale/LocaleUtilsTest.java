package locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import backend.LocalBackend;

import com.google.gson.JsonObject;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.PurchaseOrderCancelBody;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.jsonModels.Referral;
import com.soltator.jsonModels.Status;
import com.soltator.requestbodies.CartContext;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.jsonModels.OAuth;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;

import d30.a0_2;
import d30.b_2;
import d30.d_2;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The gateway reaches the backend stand-in through its base-URL setting. */
@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {
    private final BackendServer backend = LocalBackend.get();
    private final SoltatorGoRestInterface api = LocaleUtils.getApi();

    private UserBackend signUp() throws IOException {
        UserBackend user = api.createUnregisteredUser(new HashMap<>()).execute().body();
        assertTrue(LocaleUtils.authenticate(user.email, "").isSuccessful());
        return user;
    }

    @Test
    public void everyNameHandsOutTheOneInterface() {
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

        UserBackend me = api.getUser(null).execute().body();
        assertEquals(user.getId(), me.getId());
        assertEquals(UserVisibility.none, me.getVisibility());
        assertNotNull(LocaleUtils.refreshAccessToken(LocaleUtils.accessTokens.getRefreshToken()).body().getAccessToken());
    }

    @Test
    public void aCartIsCheckedOutIntoAnOrderThatItsTokenCancels() throws IOException {
        backend.put("merchants", json("{id: 7, name: 'Cave', country: 'fr'}"));
        backend.put("prices", json("{id: 70, merchant_id: 7, vintage_id: 700, amount: 12.5, currency: 'EUR'}"));
        backend.put("coupons", json("{id: 'TEN', code: 'TEN', amount: 10}"));
        UserBackend user = signUp();

        CartBackend cart = api.addItemToCart(new PostCartBody(700, 6, 70, 7), "fr", null, "session", "test").execute().body();
        assertEquals(6, cart.total_bottle_count);
        cart = api.updateCart(cart.id, new PutCartBody("TEN", "fr", null, null, "75001", null, null), null, null).b().b;
        assertEquals(65, cart.total_amount.intValue());
        assertEquals("EUR", cart.currency.getCurrencyCode());

        PurchaseOrderBody body = new PurchaseOrderBody();
        body.shipping.email = "buyer@example.com";
        PurchaseOrderFull placed = api.checkoutCart(cart.id, body, CartContext.CHECKOUT).execute().body();
        List<PurchaseOrder> orders = api.getPurchaseOrders(user.getId(), 0, 20).execute().body();
        assertEquals(placed.id, orders.get(0).id);
        assertEquals(Status.New, orders.get(0).status);

        PurchaseOrderCancelBody cancel = new PurchaseOrderCancelBody();
        cancel.status = Status.Cancelled;
        assertEquals(403, api.updatePurchaseOrder(placed.id, "guess", cancel).execute().code());
        api.updatePurchaseOrder(placed.id, orders.get(0).tokens.Cancelled, cancel).execute();
        assertEquals(Status.Cancelled, api.getPurchaseOrder(placed.id).execute().body().status);
    }

    @Test
    public void aReferralIsMadeOncePerEmailAndSharedByItsCode() throws IOException {
        signUp();
        Referral referral = api.createReferral("friend@example.com").execute().body();
        assertEquals(referral.short_link_code, api.createReferral("friend@example.com").execute().body().short_link_code);
        assertTrue(referral.claim_link.endsWith(referral.short_link_code));
        assertTrue(api.shareReferral(referral.short_link_code).execute().isSuccessful());
        assertEquals(404, api.shareReferral("nope").execute().code());
    }

    @Test
    public void theStandInRefusesBadInput() throws IOException {
        UserBackend user = signUp();
        a0_2<OAuth> wrong = LocaleUtils.login(user.email, "not-the-password");
        assertFalse(wrong.a());
        ErrorResponse error = LocaleUtils.getGson().fromJson(wrong.c.m(), ErrorResponse.class);
        assertEquals("invalid_credentials", error.getError().getCode());

        assertEquals(400, api.createReferral("not an email").execute().code());
        assertEquals(400, api.getFeaturedUsers(-1, 10).execute().code());
        assertEquals(404, api.getVintageDetails("123456", true, null, false, null, null, null).execute().code());
        LocaleUtils.accessTokens = null;
        assertEquals(401, api.getIxdaTixUserSubscriptions().execute().code());
    }

    @Test
    public void anEnqueuedCallAnswersItsObfuscatedCallbackOnTheMainThread() throws Exception {
        UserBackend user = signUp();
        AtomicReference<a0_2<UserBackend>> answer = new AtomicReference<>();
        api.getUser(String.valueOf(user.getId())).Q(new d_2<UserBackend>() {
            @Override
            public void d(b_2<UserBackend> call, Throwable t) {
                throw new AssertionError(t);
            }

            @Override
            public void e(b_2<UserBackend> call, a0_2<UserBackend> response) {
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                answer.set(response);
            }
        });
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(answer.get().a());
        assertEquals(user.getId(), answer.get().b.getId());
    }

    private static JsonObject json(String text) {
        return LocaleUtils.getGson().fromJson(text, JsonObject.class);
    }
}
