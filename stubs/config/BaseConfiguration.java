// Stand-in for the live-agent chat SDK's base configuration (the SDK is not served): only its builder type,
// which app.chat.api.SelfTypedBuilder extends, is named. No members are called.
package config;

public class BaseConfiguration {

    public abstract static class Builder<T extends Builder<T>> {
    }
}
