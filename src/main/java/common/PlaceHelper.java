package common;

import android.content.Context;

import com.soltator.databasemanager.models.Place;

import database.AppHolder;

public final class PlaceHelper {
    private PlaceHelper() {
    }

    /** Stores a new place under the name (its web page is not kept); its local id. */
    public static long insertPlace(Context context, String name, String website) {
        return AppHolder.placeDao().insert(new Place(null, name));
    }
}
