// Stand-in for the Twitter kit's Session under the name FindFriendsFragment uses: the auth token and user id.
package twitter;

public class Session {
    private final Object authToken;
    private final long userId;

    public Session(Object authToken, long userId) {
        this.authToken = authToken;
        this.userId = userId;
    }

    public Object getAuthToken() {
        return authToken;
    }

    public long getUserId() {
        return userId;
    }
}
