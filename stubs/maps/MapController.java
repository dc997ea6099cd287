// Stand-in for Google Maps' GoogleMap (not served) under the name the add-place screen uses: the
// markers shown and the camera's target and zoom.
package maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MapController {
    public final Delegate delegate = new Delegate();
    public LatLng cameraTarget;
    public float cameraZoom;

    /** The map's markers. */
    public static final class Delegate {
        public final List<MarkerOptions> markers = new ArrayList<>();

        public void clear() throws RemoteException {
            markers.clear();
        }
    }

    /** Camera moves: the point to show and the zoom. */
    public static final class CameraUpdate {
        public final LatLng target;
        public final float zoom;

        public CameraUpdate(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    /** Hears a long press on the map. */
    public interface LongClickListener {
        void onMapLongClick(LatLng point);
    }

    /** Told the place tapped on a map. */
    public interface MapClickListener {
        void openInMaps(LatLng position);
    }

    public void addMarker(MarkerOptions options) {
        delegate.markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }
}
