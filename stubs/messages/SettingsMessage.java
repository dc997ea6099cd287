// Stand-in for a Firebase Performance metric proto and its builder (Firebase Performance is not served).
package messages;

public final class SettingsMessage {
    public ProfileInfo profileInfo;

    public static SettingsMessageBuilder newBuilder() {
        return new SettingsMessageBuilder();
    }

    public static void setProfileInfo(SettingsMessage message, ProfileInfo info) {
        message.profileInfo = info;
    }

    public static final class SettingsMessageBuilder {
        public SettingsMessage message = new SettingsMessage();

        /** Copies the message before a change, as the builder's message may be shared. */
        public void prepare() {
            SettingsMessage copy = new SettingsMessage();
            copy.profileInfo = message.profileInfo;
            message = copy;
        }
    }
}
