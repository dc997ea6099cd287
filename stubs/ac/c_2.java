// Stand-in for Crashlytics' disabled breadcrumb source under its obfuscated name: it drops handlers.
package ac;

public final class c_2 implements b_2 {
    @Override
    public void d(a_2 handler) {
    }
}
