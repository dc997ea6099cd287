package places;

import android.content.Context;

/** A place's map link; a tap opens it. */
public class MapLauncher {
    public final Context context;
    public final PlaceLink place;

    /** A place with its map link (may be empty). */
    public static final class PlaceLink {
        public final String map;

        public PlaceLink(String map) {
            this.map = map;
        }
    }

    public MapLauncher(Context context, PlaceLink place) {
        this.context = context;
        this.place = place;
    }
}
