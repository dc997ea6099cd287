// Stand-in for Compose UI's LayoutDirection (see composition.GroupRecorder).
package unit;

public enum DirectionInfo {
    LTR,
    RTL
}
