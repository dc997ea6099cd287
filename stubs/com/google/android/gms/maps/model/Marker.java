// Stand-in for Google Maps' Marker (Play services maps is not served): its options and tag, the tag set
// through delegate (the marker behind it).
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class Marker {
    public final MarkerOptions options;
    public Object tag;
    public final Delegate delegate = value -> tag = value;

    public interface Delegate {
        void setTag(Object tag) throws RemoteException;
    }

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
