package app.orders.ui;

import com.soltator.databasemanager.models.Place;
import com.soltator.jsonModels.PlaceBackend;

import database.AppHolder;

/** Stores a place from the backend under its local id (a stored place is kept when replace is false). */
public final class PlaceSaver {
    private PlaceSaver() {
    }

    public static void savePlace(PlaceBackend backend, boolean replace) {
        if (replace || AppHolder.placeDao().load(backend.getLocal_id()) == null) {
            AppHolder.placeDao().insertOrReplace(new Place(backend.getLocal_id(), null));
        }
    }
}
