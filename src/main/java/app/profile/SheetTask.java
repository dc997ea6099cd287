package app.profile;

import com.soltator.fragments.ProfileFragment;

/**
 * Background work of the own profile's onboarding sheet (kind 0 when the onboarding is shown, 1 when
 * the sheet opens): counts the onboarding cards done and hands the percentage to the screen.
 */
public final class SheetTask implements Runnable {
    public final ProfileFragment fragment;
    public final int kind;

    public SheetTask(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.updateOnboardingProgress();
    }
}
