// Stand-in for the Compose runtime's Updater.set (see composition.GroupRecorder).
package updating;

import composition.GroupRecorder;

import node.UiNode;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Sets value on the recorder's node through setter when the recorder next flushes. */
    public static void set(GroupRecorder recorder, Object value, UiNode.Setter setter) {
        recorder.change(value, setter);
    }
}
