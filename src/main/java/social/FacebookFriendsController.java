package social;

/** Finds the user's Facebook friends on the app; the named step starts. */
public class FacebookFriendsController {
    public String lastAction;

    public void handleAction(String action) {
        lastAction = action;
    }
}
