package navigation;

/** Opens users' profiles and the screens around them. */
public final class UserProfileNavigator {
    public static int CLASS_INIT;

    private UserProfileNavigator() {
    }
}
