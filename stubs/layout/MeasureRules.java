// Stand-in for Compose UI's MeasurePolicy (see composition.GroupRecorder); no members are called.
package layout;

public interface MeasureRules {
}
