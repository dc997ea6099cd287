// Stand-in for Google Maps' BitmapDescriptor (not served): a marker's icon, by drawable.
package mapmodel;

public final class MarkerIcon {
    public final int drawableRes;

    public MarkerIcon(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
