// Stand-in for Crashlytics' breadcrumb receiver (not served): registered handlers hear each breadcrumb.
package events;

import breadcrumbs.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.List;

public final class BreadcrumbReceiver {
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public void register(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
