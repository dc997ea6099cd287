// Stand-in for Crashlytics' analytics event receiver (not served): where analytics events go on to.
package crashreport;

public final class AnalyticsReceiver {
    public Object breadcrumbReceiver;
    public Object eventReceiver;
}
