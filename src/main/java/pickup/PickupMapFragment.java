/*
 * Shows pickup locations as full-page text cards in a swipeable pager above an empty-state card,
 * building its views in code rather than from a layout. The locations LiveData is observed for the
 * view's lifetime by a DispatchingObserver made with this fragment and the number 18, which
 * receives each new value. Marker selection is kept as an index into markers, with -1 for none.
 */
package pickup;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.soltator.restmanager.models.PickupLocation;
import com.soltator.restmanager.models.PickupLocations;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.observers.DispatchingObserver;

/** The pickup points on a map, one marker each, and as cards in a pager (DispatchingObserver 18); the selected one is highlighted. */
public class PickupMapFragment extends Fragment {
    public final GoogleMap map = new GoogleMap();
    public final List<Marker> markers = new ArrayList<>();
    /**
     * A blank 24 by 24 ARGB bitmap held as the marker icon; the field is not final, so it can be
     * replaced.
     */
    public Bitmap markerIcon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
    public final LocationsAdapter locationsAdapter = new LocationsAdapter();
    public final Analytics analytics = Analytics.getInstance();
    public final MutableLiveData<PickupLocations> locations = new MutableLiveData<>();
    public Binding binding;
    /**
     * -1 means no marker is selected; selectMarker is what changes it.
     */
    public int selectedMarker = -1;

    public static final class Binding {
        public final ViewPager2 locationsPager;
        public final CardView emptyCard;

        Binding(ViewPager2 locationsPager, CardView emptyCard) {
            this.locationsPager = locationsPager;
            this.emptyCard = emptyCard;
        }
    }

    /** The pickup points' cards. */
    public static final class LocationsAdapter extends ListAdapter<PickupLocation, RecyclerView.ViewHolder> {
        LocationsAdapter() {
            super(new DiffUtil.ItemCallback<PickupLocation>() {
                @Override
                public boolean areItemsTheSame(@NonNull PickupLocation a, @NonNull PickupLocation b) {
                    // Items match when a's id, turned to text (a null id becomes "null"), equals
                    // b's id.
                    return String.valueOf(a.id).equals(b.id);
                }

                @Override
                public boolean areContentsTheSame(@NonNull PickupLocation a, @NonNull PickupLocation b) {
                    // Contents count as the same when a's name as text equals b's name, so a
                    // change in name alone rebinds a card.
                    return String.valueOf(a.name).equals(b.name);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // ViewPager2 requires every page to fill it, so match_parent is set on both sides;
            // pages of any other size make ViewPager2 throw.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        /**
         * The card shows just the location's name; a null name leaves the TextView empty.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position).name);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPager2 pager = new ViewPager2(inflater.getContext());
        pager.setAdapter(locationsAdapter);
        CardView empty = new CardView(inflater.getContext());
        // Height 0 with weight 1 lets the pager take all the height the empty card leaves over.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(empty);
        binding = new Binding(pager, empty);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so a recreated view does not collect a second one.
        locations.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 18));
        return root;
    }

    /** Highlights the marker (its location's card is the pager's page). */
    public void selectMarker(int index) {
        // An index past the end of markers clears the selection: with 3 markers, 2 stays 2 but 3
        // becomes -1.
        selectedMarker = index < markers.size() ? index : -1;
    }
}
