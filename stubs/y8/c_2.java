// Stand-in for the Twitter kit's TwitterException (obfuscated name).
package y8;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
