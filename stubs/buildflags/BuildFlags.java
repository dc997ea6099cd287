// Stand-in for Firebase Performance's build-time flags (Firebase Performance is not served): whether the log
// source is fixed rather than read from remote config.
package buildflags;

public final class BuildFlags {
    public static boolean useDefaultLogSource;
}
