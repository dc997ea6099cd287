package app.orders.ui;

/** The Facebook read permissions the app asks for at login. */
public final class FacebookPermissions {
    public static final String[] READ_PERMISSIONS = {"public_profile", "email"};
    public static final String[] readPermissions = READ_PERMISSIONS;

    private FacebookPermissions() {
    }
}
