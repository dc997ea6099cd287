// Stand-in for Compose UI's ComposeUiNode.Companion.SetConfiguration setter (see composition.GroupRecorder),
// under the name the outlined helpers import.
package node;

public final class UiNode$Companion$SetConfiguration implements UiNode.Setter {
    @Override
    public void set(UiNode node, Object value) {
        node.configuration = (androidx.compose.ui.platform.h2_2) value;
    }
}
