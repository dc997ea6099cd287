// Stand-in for Compose UI's ComposeUiNode.Companion.SetDensityInfo setter (see composition.GroupRecorder),
// under the name the outlined helpers import.
package node;

public final class UiNode$Companion$SetDensityInfo implements UiNode.Setter {
    @Override
    public void set(UiNode node, Object value) {
        node.density = (unit.DensityInfo) value;
    }
}
