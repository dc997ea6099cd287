package mapview;

import com.google.android.gms.maps.OnMapReadyCallback;

/** A map screen's listener for its map, handed to the map fragment once it exists (androidx.lifecycle.l_2 11). */
public final class MapReadyCallback {
    public final OnMapReadyCallback mapReadyListener;

    public MapReadyCallback(OnMapReadyCallback mapReadyListener) {
        this.mapReadyListener = mapReadyListener;
    }
}
