/*
 * Shows at most one of two toggle buttons for a user and wires their taps. bindFollowButtons hides
 * both, and shows neither for a null id or the signed-in user. On a tap, the toggle's new checked
 * state is written into the user's relationship, which is created with all flags false if missing.
 * The relationship is then saved, the matching action is queued for the backend worker, and the
 * listener is told.
 */
package app.follow;

import android.view.View;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.workers.SendFriendActionWorker;

import database.AppHolder;
import session.UserSession;

/**
 * The follow and follow-request buttons of another user's profile: a restricted profile (authorized
 * followers only) that is not followed gets the request button, any other the follow button. A tap
 * stores the new relationship and queues the action for the backend.
 */
public final class FollowHelper {
    public static final int STATE = 0;

    /** Told after a follow button changed the relationship. */
    public interface Listener {
        void onFollowChanged();
    }

    private FollowHelper() {
    }

    public static UserVisibility getVisibility(User user) {
        return user.getVisibility();
    }

    public static void bindFollowButtons(ToggleButton follow, ToggleButton request, UserVisibility visibility, UserRelationship relationship, Long id) {
        // Both are hidden first, so a reused view shows no button left over from an earlier user.
        follow.setVisibility(View.GONE);
        request.setVisibility(View.GONE);
        if (id == null || UserSession.isCurrentUser(id)) {
            return;
        }
        boolean followed = relationship != null && relationship.getIs_followed_by_me();
        boolean requested = relationship != null && relationship.getFollow_requested();
        // For example, an authorized profile the viewer already follows gets the follow button,
        // checked, so it can be unfollowed.
        if (UserVisibility.authorized.equals(visibility) && !followed) {
            request.setVisibility(View.VISIBLE);
            request.setChecked(requested);
        } else {
            follow.setVisibility(View.VISIBLE);
            follow.setChecked(followed);
        }
    }

    public static void setFollowListeners(Listener listener, User user, ToggleButton follow, ToggleButton request, FragmentActivity activity) {
        // With a null user, any listeners set earlier stay in place.
        if (user == null) {
            return;
        }
        follow.setOnClickListener(v -> {
            UserRelationship relationship = relationship(user);
            // A ToggleButton has already flipped when its click listener runs, so checked here
            // means the user now wants to follow.
            relationship.setIs_followed_by_me(follow.isChecked());
            save(relationship, user, follow.isChecked() ? SendFriendActionWorker.Action.FOLLOW : SendFriendActionWorker.Action.UNFOLLOW, listener);
        });
        request.setOnClickListener(v -> {
            UserRelationship relationship = relationship(user);
            relationship.setFollow_requested(request.isChecked());
            save(relationship, user, request.isChecked() ? SendFriendActionWorker.Action.REQUESTED : SendFriendActionWorker.Action.UNREQUEST, listener);
        });
    }

    private static UserRelationship relationship(User user) {
        UserRelationship relationship = user.getUserRelationship();
        // A new relationship carries the user's id and three false flags; it is stored only when
        // save runs.
        return relationship != null ? relationship : new UserRelationship(user.getId(), false, false, false);
    }

    private static void save(UserRelationship relationship, User user, SendFriendActionWorker.Action action, Listener listener) {
        AppHolder.getDaoSession().getUserRelationshipDao().insertOrReplace(relationship);
        SendFriendActionWorker.enqueue(user.getId(), action);
        // The listener must not be null; it is called after the relationship is stored and the
        // action is queued.
        listener.onFollowChanged();
    }
}
