// Stand-in for Compose UI's ViewConfiguration under its obfuscated name (see composition.GroupRecorder);
// no members are called.
package androidx.compose.ui.platform;

public interface h2_2 {
}
