// Stand-in for Crashlytics' analytics deferred proxy (not served): breadcrumb handlers added before
// analytics is there wait, then go to the breadcrumb source.
package crashreport;

import java.util.ArrayList;

public final class AnalyticsListenerHolder {
    public ArrayList<breadcrumbs.BreadcrumbHandler> pendingHandlers = new ArrayList<>();
    public Object breadcrumbSource;
    public Object eventLogger;
}
