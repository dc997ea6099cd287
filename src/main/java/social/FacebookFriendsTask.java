/*
 * Once the API call succeeds, it marks the friend's follow request as answered, queues a worker
 * that sends the allow action for that friend's id, saves the friend row to the local database and
 * has the listener refresh the list.
 */
package social;

import com.soltator.workers.SendFriendActionWorker;

import app.friends.FriendController;
import app.orders.ui.AsyncHelper;
import database.AppHolder;

/** R8-merged friend row actions, picked by kind: 1 accepts the row's follow request (stored and sent). */
public final class FacebookFriendsTask implements AsyncHelper.ApiListener {
    private final FriendController controller;
    private final int kind;

    public FacebookFriendsTask(FriendController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        // Clearing the flag before the insert stores the friend with no pending request.
        controller.friend.setFollower_request_status(Boolean.FALSE);
        SendFriendActionWorker.enqueue(controller.friend.getFriend_soltatorId(), SendFriendActionWorker.Action.ALLOW);
        AppHolder.usersFbFriendsDao().insertOrReplace(controller.friend);
        controller.listener.refreshList();
    }
}
