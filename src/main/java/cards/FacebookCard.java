package cards;

/** The card that asks to connect Facebook; its listener starts the login. */
public final class FacebookCard {
    public interface FacebookLoginListener {
        /** The card was tapped. */
        void onFacebookLoginClicked();
    }

    public FacebookLoginListener listener;
}
