package com.soltator.fragments.sisu;

/** One of Hilt's injector interfaces, implemented by the fragment component (ActivityComponent.FragmentCImpl). */
public interface UserLandingFragmentInjector {
    void injectUserLandingFragment(UserLandingFragment fragment);
}
