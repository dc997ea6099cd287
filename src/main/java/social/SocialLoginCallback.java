package social;

/** Hears the result of a social sign-in: the credentials it gave, or that Google sign-in failed. */
public interface SocialLoginCallback {
    void onCredentialsReceived(String email, String password);

    void onGoogleSignInFailed();
}
