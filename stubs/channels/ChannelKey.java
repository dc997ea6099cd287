// Stand-in for Firebase Performance's logger handle (Firebase Performance is not served).
package channels;

public final class ChannelKey {
    public final String tag;

    public ChannelKey(String tag) {
        this.tag = tag;
    }
}
