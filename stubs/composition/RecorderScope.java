// Stand-in for the Compose runtime's SkippableUpdater (see GroupRecorder): the recorder a
// composable's content works on.
package composition;

public final class RecorderScope {
    public final GroupRecorder recorder;

    public RecorderScope(GroupRecorder recorder) {
        this.recorder = recorder;
    }
}
