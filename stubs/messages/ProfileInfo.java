// Stand-in for a Firebase Performance proto (Firebase Performance is not served): the app/process info
// sent with its metrics.
package messages;

public final class ProfileInfo {
    public final String appInstanceId;

    public ProfileInfo(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }
}
