/*
 * Converts a backend user into an OtherFollowers row: the user's id, whether the signed-in user
 * follows them, and a pending or none request status.
 */
package app.orders.ui;

import com.soltator.databasemanager.models.OtherFollowers;
import com.soltator.databasemanager.othermodels.FollowersType;
import com.soltator.databasemanager.othermodels.RequestStatusType;
import com.soltator.restmanager.models.UserBackend;

/** A user as a row of the signed-in user's followers or followings. */
public final class FollowersMapper {
    private FollowersMapper() {
    }

    public static OtherFollowers fromUser(UserBackend user, long currentUserId, FollowersType type) {
        // A user with no relationship counts as neither followed nor requested; currentUserId and
        // type don't reach the row.
        boolean followed = user.relationship != null && user.relationship.getIs_followed_by_me();
        boolean requested = user.relationship != null && user.relationship.getFollow_requested();
        return new OtherFollowers(user.getId(), followed, requested ? RequestStatusType.pending : RequestStatusType.none);
    }
}
