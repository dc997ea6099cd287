package app.hilt.fragment;

/** One of Hilt's injector interfaces, implemented by the fragment component (ActivityComponent.FragmentCImpl). */
public interface MerchandizingFragmentInjector {
    void injectMerchandizingFragment(com.soltator.marketsection.MerchandizingFragment fragment);
}
