// Stand-in for Firebase Performance's AndroidLogger under the name the app's code uses (Firebase is not
// served): a tag.
package logging;

public final class ChannelKey {
    public final String tag;

    public ChannelKey(String tag) {
        this.tag = tag;
    }
}
