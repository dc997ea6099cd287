package app.hilt.fragment;

/** One of Hilt's injector interfaces, implemented by the fragment component (ActivityComponent.FragmentCImpl). */
public interface UpsellingFragmentInjector {
    void injectUpsellingFragment(com.soltator.marketsection.UpsellingFragment fragment);
}
