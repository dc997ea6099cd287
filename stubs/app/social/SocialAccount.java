// Stand-in for the Twitter kit's Session under the name the review screen uses: the auth token and user id.
package app.social;

public class SocialAccount {
    private final Object token;
    private final long userId;

    public SocialAccount(Object token, long userId) {
        this.token = token;
        this.userId = userId;
    }

    public Object getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }
}
