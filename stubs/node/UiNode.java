// Stand-in for Compose UI's ComposeUiNode (see composition.GroupRecorder): the layout node whose
// measure rules, density, direction and view configuration the outlined helpers set.
package node;

import androidx.compose.ui.platform.h2_2;

import layout.MeasureRules;

import unit.DensityInfo;
import unit.DirectionInfo;

public class UiNode {
    /** One property of a node, set to a value. */
    public interface Setter {
        void set(UiNode node, Object value);
    }

    public MeasureRules measureRules;
    public DensityInfo density;
    public DirectionInfo direction;
    public h2_2 configuration;
}
