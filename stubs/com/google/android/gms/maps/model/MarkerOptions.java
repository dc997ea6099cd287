// Stand-in for Google Maps' MarkerOptions under its obfuscated field names (Play services maps is not
// served): a position, b title, d icon.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng a;
    public String b;
    public Object d;
}
