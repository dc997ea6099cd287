/*
 * Runs IxdaTixSubscriptionCheck as the Retrofit callback of the user's subscriptions call, against
 * ShopBackend. The check helper builds a club with only its id set and enqueues the call
 * asynchronously. Each test therefore waits with await for the ProfileViewModel's LiveData or the
 * WINE_CLUB_SUBSCRIBED preference to change. One case has two active subscriptions and expects
 * only the asked club's one to be posted; the other has an inactive one and expects the flag to be
 * cleared.
 */
package app.viewmodel.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import com.google.gson.JsonObject;
import com.soltator.CoreApplication;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.viewModels.ProfileViewModel;

import locale.LocaleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import shop.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class IxdaTixSubscriptionCheckTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void check(ProfileViewModel model, long clubId) {
        IxdaTix club = new IxdaTix();
        // Only the id is set, and it is what picks the matching subscription out of the user's
        // list.
        club.id = clubId;
        ((Call) LocaleUtils.getApi().getIxdaTixUserSubscriptions()).enqueue((Callback) new IxdaTixSubscriptionCheck(model, club));
    }

    @Test
    public void aSubscribersClubCheckStoresTheFlagAndPostsThatClubsSubscription() throws Exception {
        long user = ShopBackend.signIn().getId();
        ShopBackend.server.put("subscriptions", json("{user_id: " + user + ", ixdaTixId: 40, status: 'ACTIVE'}"));
        // Two active subscriptions; only the second, for club 41, is kept so its id can be
        // compared.
        JsonObject mine = ShopBackend.server.put("subscriptions", json("{user_id: " + user + ", ixdaTixId: 41, status: 'ACTIVE'}"));
        ProfileViewModel model = new ProfileViewModel();

        check(model, 41);
        // enqueue answers off the test thread, so the test polls until a subscription is posted.
        await(() -> model.subscriptionLiveData.getValue() != null);

        assertEquals(mine.get("id").getAsLong(), model.subscriptionLiveData.getValue().id);
        assertTrue(CoreApplication.instance.getPreferences().getBoolean("WINE_CLUB_SUBSCRIBED", false));
    }

    @Test
    public void withoutAnActiveSubscriptionTheFlagIsCleared() throws Exception {
        long user = ShopBackend.signIn().getId();
        ShopBackend.server.put("subscriptions", json("{user_id: " + user + ", ixdaTixId: 42, status: 'INACTIVE'}"));
        // commit stores true synchronously first, so reading false later proves the check wrote
        // it.
        CoreApplication.instance.getPreferences().edit().putBoolean("WINE_CLUB_SUBSCRIBED", true).commit();

        check(new ProfileViewModel(), 42);
        // The default here is true, so the wait ends only once false has actually been stored.
        await(() -> !CoreApplication.instance.getPreferences().getBoolean("WINE_CLUB_SUBSCRIBED", true));
    }
}
