// Stand-in for the Twitter kit's Session (obfuscated name): a() the auth token, b() the user id.
package im;

public class f_2 {
    private final Object authToken;
    private final long userId;

    public f_2(Object authToken, long userId) {
        this.authToken = authToken;
        this.userId = userId;
    }

    public Object a() {
        return authToken;
    }

    public long b() {
        return userId;
    }
}
