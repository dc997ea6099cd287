// Stand-in for Firebase Performance's application process state (Firebase Performance is not served).
package messages;

public enum ResponseCallback {
    FOREGROUND,
    BACKGROUND
}
