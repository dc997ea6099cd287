// Stand-in for Firebase Performance's ApplicationProcessState under its obfuscated name (Firebase is not served).
package nd;

public enum d_2 {
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
