// Stand-in for Compose UI's Density (see composition.GroupRecorder); no members are called.
package unit;

public interface DensityInfo {
}
