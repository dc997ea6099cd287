package friends;

/** Gets the Google contacts once an access token is known, or the failure to get one. */
public interface ContactsCallback {
    void loadGoogleFriends(String accessToken, String contactsEntry);

    void onGmailAuthFailed();
}
