package com.soltator.fragments.sisu;

/** Hilt's base for UserLandingFragment: the base's fields and then its own. */
public abstract class Hilt_UserLandingFragment extends SisuBaseFragment {
    @Override
    protected void inject() {
        if (!injected) {
            super.inject();
            ((UserLandingFragmentInjector) generatedComponent()).injectUserLandingFragment((UserLandingFragment) this);
        }
    }
}
