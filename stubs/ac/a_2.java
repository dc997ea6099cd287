// Stand-in for Crashlytics' breadcrumb handler under its obfuscated name (Crashlytics is not served): takes breadcrumbs.
package ac;

public interface a_2 {
    void a(String breadcrumb);
}
