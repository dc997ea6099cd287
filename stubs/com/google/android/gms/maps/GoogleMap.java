// Stand-in for Google Maps' GoogleMap (Play services maps is not served): its markers, kept in memory;
// mapDelegate is the map behind it (clear removes them).
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<Marker> markers = new ArrayList<>();
    public final Delegate mapDelegate = markers::clear;

    public interface Delegate {
        void clear() throws RemoteException;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
