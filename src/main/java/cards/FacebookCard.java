package cards;

/** The card that asks to connect Facebook; its listener starts the login. */
public final class FacebookCard {
    public interface FacebookLoginListener {
    }

    public FacebookLoginListener listener;
}
