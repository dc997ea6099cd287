package friends;

/** Told when a social login gave no session. */
public interface SocialLoginCallback {
    default void onTwitterLoginFailed(Exception e) {
    }
}
