/*
 * Handles a click in one of two ways chosen by kind. Kind 2 treats value as a web address and
 * opens it with an ACTION_VIEW intent. Every other kind treats target as the find-friends fragment
 * and follows, or asks to follow, each listed user who is not yet followed or requested. For each
 * such user the new relationship is written to the local database and a background worker action
 * is queued. After the loop the fragment's follow buttons are swapped and its list is redrawn.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.fragments.FindFriendsFragment;
import com.soltator.workers.SendFriendActionWorker;

import database.AppHolder;
import users.UserVisibilityUtils;

/**
 * R8-merged click listener of the app's own code, the action picked by kind: 1 follows every user
 * listed on the find-friends screen (a follow request for a restricted profile); 2 opens a profile's
 * website.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object holder;
    public final Object value;

    /**
     * Leaves holder and value null, so a listener built this way suits only the kinds other than
     * 2, because kind 2 reads value.
     */
    public IndexedClickListener(Object target, int kind) {
        this(kind, target, null, null);
    }

    public IndexedClickListener(int kind, Object target, Object holder, Object value) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            String website = (String) value;
            if (!website.startsWith("http://") && !website.startsWith("https://")) {
                website = "http://" + website;
            }
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
            return;
        }
        FindFriendsFragment fragment = (FindFriendsFragment) target;
        for (UserItem item : fragment.friendsAdapter.items) {
            User user = item.user;
            UserRelationship relationship = user.getUserRelationship();
            // A user with no stored relationship gets a fresh one with every flag false, so that
            // user is followed below.
            if (relationship == null) {
                relationship = new UserRelationship(user.getId(), false, false, false);
            }
            if (relationship.getFollow_requested() || relationship.getIs_followed_by_me()) {
                continue;
            }
            // Authorized visibility marks a restricted profile, which gets a follow request; any
            // other visibility gets a direct follow. The same flag picks the worker action.
            boolean restricted = UserVisibility.authorized.equals(UserVisibilityUtils.getVisibility(user));
            if (restricted) {
                relationship.setFollow_requested(true);
            } else {
                relationship.setIs_followed_by_me(true);
            }
            // The local row is replaced before the server action is queued, and the redraw below
            // reads the changed relationship objects.
            AppHolder.getDaoSession().getUserRelationshipDao().insertOrReplace(relationship);
            SendFriendActionWorker.enqueue(user.getId(), restricted ? SendFriendActionWorker.Action.REQUESTED : SendFriendActionWorker.Action.FOLLOW);
        }
        fragment.followAllButton.setVisibility(View.GONE);
        fragment.unfollowAllButton.setVisibility(View.VISIBLE);
        fragment.friendsAdapter.notifyDataSetChanged();
    }
}
