// Stand-in for the Twitter kit's session manager under the name FindFriendsFragment uses: the one session
// store of the kit's stand-in (im.n_2).
package twitter;

public final class TwitterSessionManager {
    private static final TwitterSessionManager INSTANCE = new TwitterSessionManager();

    public final im.n_2.Store store = im.n_2.d().a;

    public static TwitterSessionManager getInstance() {
        return INSTANCE;
    }
}
