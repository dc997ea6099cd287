package requests;

import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.workers.SendFriendActionWorker;

import app.orders.ui.AsyncHelper;
import database.AppHolder;
import friends.FriendListModel;

/**
 * R8-merged follow actions of the find-friends list, picked by kind: 3 asks to follow a user whose
 * profile is restricted (the request is stored and sent).
 */
public final class FriendRequestCallback implements AsyncHelper.ApiListener {
    private final int kind;
    private final UserRelationship relationship;
    private final FriendListModel.FriendItem friend;

    public FriendRequestCallback(int kind, UserRelationship relationship, FriendListModel.FriendItem friend) {
        this.kind = kind;
        this.relationship = relationship;
        this.friend = friend;
    }

    @Override
    public void onSuccess() {
        relationship.setFollow_requested(true);
        AppHolder.getDaoSession().getUserRelationshipDao().insertOrReplace(relationship);
        SendFriendActionWorker.enqueue(friend.getId(), SendFriendActionWorker.Action.REQUESTED);
    }
}
