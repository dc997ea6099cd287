// Stand-in for Compose UI's ComposeUiNode.Companion.SetMeasureRules setter (see composition.GroupRecorder),
// under the name the outlined helpers import.
package node;

public final class UiNode$Companion$SetMeasureRules implements UiNode.Setter {
    @Override
    public void set(UiNode node, Object value) {
        node.measureRules = (layout.MeasureRules) value;
    }
}
