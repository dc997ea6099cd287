// Stand-in for Compose UI's ComposeUiNode.Companion.SetDirectionInfo setter (see composition.GroupRecorder),
// under the name the outlined helpers import.
package node;

public final class UiNode$Companion$SetDirectionInfo implements UiNode.Setter {
    @Override
    public void set(UiNode node, Object value) {
        node.direction = (unit.DirectionInfo) value;
    }
}
