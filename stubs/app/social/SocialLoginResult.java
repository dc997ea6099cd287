// Stand-in for the Twitter kit's TwitterSession under the name the review screen uses: a session with a user name.
package app.social;

public class SocialLoginResult extends SocialAccount {
    private final String username;

    public SocialLoginResult(Object token, long userId, String username) {
        super(token, userId);
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
