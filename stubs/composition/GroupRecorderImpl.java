// Stand-in for the Compose runtime's ComposerImpl (see GroupRecorder): keeps the recorded values in
// order and applies queued changes to its node on flush.
package composition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import node.UiNode;

public class GroupRecorderImpl implements GroupRecorder {
    public final UiNode node;
    public final List<Object> records = new ArrayList<>();
    private final List<Object[]> pending = new ArrayList<>();
    private final Map<UiNode.Setter, Object> lastValues = new HashMap<>();

    public GroupRecorderImpl(UiNode node) {
        this.node = node;
    }

    @Override
    public void recordInt(int value) {
        records.add(value);
    }

    @Override
    public void recordBoolean(boolean value) {
        records.add(value);
    }

    @Override
    public void change(Object value, UiNode.Setter setter) {
        if (lastValues.containsKey(setter) && Objects.equals(lastValues.get(setter), value)) {
            return;
        }
        lastValues.put(setter, value);
        pending.add(new Object[] {value, setter});
    }

    @Override
    public void flush() {
        for (Object[] change : pending) {
            ((UiNode.Setter) change[1]).set(node, change[0]);
        }
        pending.clear();
    }
}
