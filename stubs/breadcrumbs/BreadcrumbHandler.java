// Stand-in for Crashlytics' breadcrumb handler (not served).
package breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
