package androidx.fragment.app;

/**
 * The fragment library's BackStackRecord under the obfuscated name the app's code uses (the real
 * class is package-private and final): every operation goes to a real BackStackRecord of the manager,
 * so it commits as FragmentManager.beginTransaction() would. Short names: g replace, l commit,
 * r remove, d addToBackStack, t show, q hide.
 */
public final class a_2 extends FragmentTransaction {
    private final BackStackRecord record;

    public a_2(FragmentManager manager) {
        super(manager.getFragmentFactory(), null);
        record = new BackStackRecord(manager);
    }

    public FragmentTransaction g(int containerViewId, Fragment fragment, String tag) {
        return record.replace(containerViewId, fragment, tag);
    }

    public int l() {
        return record.commit();
    }

    public FragmentTransaction r(Fragment fragment) {
        return record.remove(fragment);
    }

    public FragmentTransaction d(String name) {
        return record.addToBackStack(name);
    }

    public FragmentTransaction t(Fragment fragment) {
        return record.show(fragment);
    }

    public FragmentTransaction q(Fragment fragment) {
        return record.hide(fragment);
    }

    // What FragmentTransaction's own add/replace and DialogFragment.show(transaction, tag) call.
    @Override
    void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        record.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    @Override
    public int commit() {
        return record.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return record.commitAllowingStateLoss();
    }

    @Override
    public void commitNow() {
        record.commitNow();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        record.commitNowAllowingStateLoss();
    }
}
