// Stand-in for Firebase App Check's token refresher under its obfuscated name (Firebase is not served):
// a(f_2) runs one scheduled refresh, counted.
package sb;

public final class f_2 {
    public int refreshes;

    public static void a(f_2 refresher) {
        synchronized (refresher) {
            refresher.refreshes++;
        }
    }
}
