/*
 * Drives the location picker's address search under Robolectric. The picker launches the address
 * finder, the finder returns an address, and the result delivered back to the host must put that
 * address line into the picker's search view.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;

import com.soltator.activities.BaseActivity;
import com.soltator.checkout.activities.AddressFinderActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationPickerAddressTest {
    /** The address the finder returns becomes the picker's search (CallbackDispatcher2 17). */
    @Test
    public void theFoundAddressIsSearchedFor() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LocationPickerFragment picker = new LocationPickerFragment();
        // commitNow attaches the fragment and creates its view at once, so its launcher and
        // binding are ready before launch is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        Address found = new Address(Locale.FRANCE);
        found.setAddressLine(0, "1 Rue de Rivoli, Paris");

        picker.addressSearch.launch(new Intent(host, AddressFinderActivity.class));
        // Robolectric records the started intent instead of running it, and the finder is built
        // from that same intent.
        Intent request = shadowOf(host).getNextStartedActivity();
        AddressFinderActivity finder = Robolectric.buildActivity(AddressFinderActivity.class, request).setup().get();
        AddressFinderActivity.returnAddress(finder, found);
        // Handing the finder's result intent back to the host routes it to the picker's registered
        // launcher.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(finder).getResultIntent());

        assertEquals("1 Rue de Rivoli, Paris", picker.binding.searchView.getQuery().toString());
    }
}
