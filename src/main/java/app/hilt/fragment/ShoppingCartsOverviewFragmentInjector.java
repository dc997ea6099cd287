package app.hilt.fragment;

/** One of Hilt's injector interfaces, implemented by the fragment component (ActivityComponent.FragmentCImpl). */
public interface ShoppingCartsOverviewFragmentInjector {
    void injectShoppingCartsOverviewFragment(com.soltator.marketsection.ShoppingCartsOverviewFragment fragment);
}
