package maps;

import com.google.android.gms.maps.model.LatLng;

public final class MapController {
    /** Told the place tapped on a map. */
    public interface MapClickListener {
        void openInMaps(LatLng position);
    }
}
