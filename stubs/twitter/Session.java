// Stand-in for the Twitter kit's Session under the name FindFriendsFragment uses: the auth token and user id.
package twitter;

public class Session extends im.o_2 {
    public Session(Object authToken, long userId, String userName) {
        super(authToken, userId, userName);
    }

    public Object getAuthToken() {
        return a();
    }

    public long getUserId() {
        return b();
    }
}
