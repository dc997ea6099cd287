// Stand-in for Google Maps' MarkerOptions (not served), with its obfuscated fields: a the position,
// d the icon.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng a;
    public Object d;
}
