/*
 * Shows a search view as the fragment's whole view and keeps a geocoder made from the context it
 * is attached to. A result from the address-search launcher is handed to CallbackDispatcher2 with
 * code 17. moveToLocation only stores the location it is given. The geocoder is set in onAttach
 * and the binding in onCreateView, so neither exists before those callbacks have run.
 */
package location;

import android.content.Context;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.soltator.restmanager.models.Location;
import com.soltator.search.SoltatorSearchView2;

import app.callbacks.CallbackDispatcher2;

/**
 * Picks a place: an address search's result (CallbackDispatcher2 17) is geocoded and the picker
 * moves there. The map service is not served, so the picked place is only kept.
 */
public class LocationPickerFragment extends Fragment {
    public Binding binding;
    public Geocoder geocoder;
    public boolean hasPickedLocation;
    public Location location;
    /**
     * The launcher is registered in a field initializer, which runs while the fragment is being
     * constructed and so before it is created, as the AndroidX result API requires.
     */
    public final androidx.activity.result.ActivityResultLauncher<android.content.Intent> addressSearch =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(this, 17));

    public static final class Binding {
        public final SoltatorSearchView2 searchView;

        Binding(SoltatorSearchView2 searchView) {
            this.searchView = searchView;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The geocoder stays null until the fragment is attached.
        geocoder = new Geocoder(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new binding is built each time the view is created, and it is never added to the
        // container.
        binding = new Binding(new SoltatorSearchView2(inflater.getContext()));
        return binding.searchView;
    }

    public void moveToLocation(Location location) {
        // Only the location field changes here, and hasPickedLocation keeps its value.
        this.location = location;
    }
}
