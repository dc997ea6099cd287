// Stand-in for the Compose runtime's Composer under the name the outlined helpers in
// android/support/v4/media use (Compose's own Updater/SkippableUpdater are Kotlin value classes whose
// members Java source can't call). Only the members those helpers call.
package composition;

import node.UiNode;

public interface GroupRecorder {
    /** Records a group key. */
    void recordInt(int value);

    /** Records a flag. */
    void recordBoolean(boolean value);

    /** Queues setter(value) for the current node, unless the same value was last set by it. */
    void change(Object value, UiNode.Setter setter);

    /** Applies the queued node changes in order. */
    void flush();
}
