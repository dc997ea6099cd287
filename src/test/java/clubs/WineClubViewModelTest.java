/*
 * Tests WineClubViewModel.load against clubs put on the signed-in ShopBackend server. Each test
 * sets a club id and loads for country 'se'. It then waits on a LiveData and checks which club
 * arrived, or that the load failed with no data.
 */
package clubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;
import state.LoadState;

@RunWith(RobolectricTestRunner.class)
public class WineClubViewModelTest {
    @Test
    public void theSignupLoadsItsClubFromTheClubsOfTheCountry() throws Exception {
        ShopBackend.signIn();
        ShopBackend.server.put("wine_clubs", json("{id: 41, countries: ['se'], options: [{position: 0}]}"));
        ShopBackend.server.put("wine_clubs", json("{id: 42, countries: ['se'], options: [{position: 0}, {position: 1}]}"));
        WineClubViewModel viewModel = new WineClubViewModel();
        viewModel.clubId = 42;

        viewModel.load("se", false);

        await(() -> viewModel.stateData.getValue() != null);
        // Club 41 is also offered in 'se' but has one option, so two options show that the view
        // model picked club 42 by its id.
        assertEquals(2, viewModel.stateData.getValue().options.size());
    }

    @Test
    public void aClubNotOfferedInTheCountryFailsTheLoad() throws Exception {
        ShopBackend.signIn();
        ShopBackend.server.put("wine_clubs", json("{id: 43, countries: ['dk'], options: [{position: 0}]}"));
        WineClubViewModel viewModel = new WineClubViewModel();
        viewModel.clubId = 43;

        viewModel.load("se", false);

        await(() -> viewModel.loadState.getValue() == LoadState.FAILED);
        assertNull(viewModel.stateData.getValue());
    }
}
