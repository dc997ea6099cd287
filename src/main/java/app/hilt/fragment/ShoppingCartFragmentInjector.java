package app.hilt.fragment;

/** One of Hilt's injector interfaces, implemented by the fragment component (ActivityComponent.FragmentCImpl). */
public interface ShoppingCartFragmentInjector {
    void injectShoppingCartFragment(com.soltator.marketsection.ShoppingCartFragment fragment);
}
