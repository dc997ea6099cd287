/*
 * A single-method callback that is handed the selected ProfileFragment.
 */
package app.profile;

import com.soltator.fragments.ProfileFragment;

public interface ProfileSelectionListener {
    void onProfileSelected(ProfileFragment profileFragment);
}
