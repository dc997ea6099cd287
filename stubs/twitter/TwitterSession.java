// Stand-in for the Twitter kit's TwitterSession under the name FindFriendsFragment uses.
package twitter;

public class TwitterSession extends Session {
    public TwitterSession(Object authToken, long userId, String userName) {
        super(authToken, userId, userName);
    }
}
