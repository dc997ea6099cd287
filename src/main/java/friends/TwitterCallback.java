package friends;

/** Loads the Twitter friends once the Twitter account is connected. */
public interface TwitterCallback {
    void loadTwitterFriends();
}
