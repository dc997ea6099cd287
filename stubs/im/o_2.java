// Stand-in for the Twitter kit's TwitterSession (obfuscated name): a session with c() the user name.
package im;

public class o_2 extends f_2 {
    private final String userName;

    public o_2(Object authToken, long userId, String userName) {
        super(authToken, userId);
        this.userName = userName;
    }

    public String c() {
        return userName;
    }
}
