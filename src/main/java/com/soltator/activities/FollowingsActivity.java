package com.soltator.activities;

/** The users the signed-in user follows (extra userId); the own profile header opens it. */
public class FollowingsActivity extends FriendsListActivity {
    @Override
    protected boolean followers() {
        return false;
    }
}
