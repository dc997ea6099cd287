// Stand-in for Crashlytics' breadcrumb source under its obfuscated name (Crashlytics is not served): d registers a handler.
package ac;

public interface b_2 {
    void d(a_2 handler);
}
