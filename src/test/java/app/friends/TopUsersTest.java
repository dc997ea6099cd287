/*
 * Seeds users into the shared local backend, fetches one country's top users through the API,
 * saves each ranked user with UserSession, and checks that RankingsAdapter lists them in rank
 * order with their statistics. A second test appends an empty rank and checks that ranks without a
 * stored user give no rows. The FreshDatabase rule is applied to both tests.
 */
package app.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import backend.LocalBackend;

import com.google.gson.JsonObject;
import com.soltator.databasemanager.models.User;
import com.soltator.jsonModels.Rank;
import com.soltator.jsonModels.Ranks;

import java.util.ArrayList;
import java.util.List;

import database.AppHolder;
import locale.LocaleUtils;
import session.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find friends: the top users of a country come from the backend, are stored, and list in rank order. */
@RunWith(RobolectricTestRunner.class)
public class TopUsersTest {
    private final BackendServer backend = LocalBackend.get();

    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    /**
     * Puts one user into the backend's users collection. ratings_count appears both at top level
     * and in statistics, and followers_count is half of it by integer division, so 40 ratings
     * gives 20 followers and 3 gives 1.
     */
    private void user(String alias, String country, int ratings) {
        JsonObject user = new JsonObject();
        user.addProperty("alias", alias);
        user.addProperty("country", country);
        user.addProperty("ratings_count", ratings);
        JsonObject statistics = new JsonObject();
        statistics.addProperty("ratings_count", ratings);
        statistics.addProperty("followers_count", ratings / 2);
        user.add("statistics", statistics);
        backend.put("users", user);
    }

    @Test
    public void topUsersOfTheCountryAreStoredAndListedByRank() throws Exception {
        user("Ana", "pt", 12);
        user("Bea", "pt", 40);
        user("Carl", "se", 99);
        // Only the pt users are requested, so the se user must not come back in the list.
        Ranks ranks = LocaleUtils.getApi().topUsers("pt", 0, 10).execute().body();

        List<String> aliases = new ArrayList<>();
        // Each ranked user is saved before refresh; the second test shows that a rank with no
        // stored user is left out of the adapter.
        for (Rank rank : ranks.getRankings()) {
            UserSession.saveUser(rank.user);
        }
        RankingsAdapter adapter = new RankingsAdapter();
        adapter.rankingKey = "pt";
        adapter.rankings = ranks.getRankings();
        adapter.refresh();
        for (User user : adapter.users) {
            aliases.add(user.getAlias());
        }
        // The user with 40 ratings must come before the one with 12, and the se user must be
        // absent.
        assertTrue(aliases.indexOf("Bea") < aliases.indexOf("Ana"));
        assertEquals(-1, aliases.indexOf("Carl"));
        User bea = adapter.users.get(aliases.indexOf("Bea"));
        // The stored statistics come back as Integers: 40 ratings and 40 / 2 = 20 followers.
        assertEquals(Integer.valueOf(40), bea.getUserStatistics().getRatings_count());
        assertEquals(Integer.valueOf(20), bea.getUserStatistics().getFollowers_count());
    }

    @Test
    public void ranksWithoutAStoredUserAreLeftOut() throws Exception {
        user("Dan", "no", 3);
        // The fetched rankings are copied into an ArrayList so that an empty Rank, holding no
        // user, can be appended.
        List<Rank> rankings = new ArrayList<>(LocaleUtils.getApi().topUsers("no", 0, 10).execute().body().getRankings());
        rankings.add(new Rank());
        RankingsAdapter adapter = new RankingsAdapter();
        adapter.rankings = rankings;
        adapter.refresh();
        // The seeded user was never saved with UserSession.saveUser and the extra rank has no
        // user, so no row is listed at all.
        assertEquals(0, adapter.getItemCount());
    }
}
