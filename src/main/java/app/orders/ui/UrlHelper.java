package app.orders.ui;

/** Makes the backend's scheme-relative image locations ("//host/path") absolute. */
public final class UrlHelper {
    private UrlHelper() {
    }

    public static String toAbsoluteUrl(String location) {
        return location != null && location.startsWith("//") ? "https:" + location : location;
    }
}
