// Stand-in for Firebase Performance's logger handle (Firebase is not served): the tag its lines go under.
package perflog;

public final class ChannelKey {
    public final String tag;

    public ChannelKey(String tag) {
        this.tag = tag;
    }
}
