/*
 * Stores a fetched user on the profile fragment passed as target. The user is then either applied
 * at once or given to a scheduled update, as applyUser chooses; kind is not read.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import com.soltator.databasemanager.models.User;
import com.soltator.fragments.ProfileFragment;

/** R8-merged observer of the app's own code; kind 1 takes a profile's fetched user into the profile screen. */
public final class UserDataObserver implements Observer<User> {
    public final int kind;
    public final Object target;
    public final boolean applyUser;

    public UserDataObserver(int kind, Object target, boolean applyUser) {
        this.kind = kind;
        this.target = target;
        this.applyUser = applyUser;
    }

    @Override
    public void onChanged(User user) {
        ProfileFragment fragment = (ProfileFragment) target;
        // A fragment no longer added ignores the user, so no view work runs after it leaves its
        // activity.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.user = user;
        if (applyUser) {
            fragment.applyUserProfile();
        } else {
            fragment.scheduleProfileUpdate();
        }
    }
}
