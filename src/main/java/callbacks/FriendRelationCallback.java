/*
 * On success, marks the relationship as followed by the user and saves it to the local database,
 * replacing any stored row with the same key. It then queues a worker that sends the follow for
 * this friend's id.
 */
package callbacks;

import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.workers.SendFriendActionWorker;

import app.orders.ui.AsyncHelper;
import database.AppHolder;
import friends.FriendListModel;

/** R8-merged follow actions of the find-friends list, picked by kind: 5 follows a user (stored and sent). */
public final class FriendRelationCallback implements AsyncHelper.ApiListener {
    private final int kind;
    private final UserRelationship relationship;
    private final FriendListModel.FriendItem friend;

    public FriendRelationCallback(int kind, UserRelationship relationship, FriendListModel.FriendItem friend) {
        this.kind = kind;
        this.relationship = relationship;
        this.friend = friend;
    }

    @Override
    public void onSuccess() {
        // The flag is set before saving so the stored row already shows the follow.
        relationship.setIs_followed_by_me(true);
        AppHolder.getDaoSession().getUserRelationshipDao().insertOrReplace(relationship);
        SendFriendActionWorker.enqueue(friend.getId(), SendFriendActionWorker.Action.FOLLOW);
    }
}
