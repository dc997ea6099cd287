/*
 * Single-method interface that receives a FindFriendsFragment.
 */
package app.profile;

import com.soltator.fragments.FindFriendsFragment;

public interface FindFriendsListener {
    void onFindFriendsReady(FindFriendsFragment friendsFragment);
}
