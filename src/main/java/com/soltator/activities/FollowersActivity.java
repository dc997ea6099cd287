package com.soltator.activities;

/** The users who follow the signed-in user (extra userId); the own profile header opens it. */
public class FollowersActivity extends FriendsListActivity {
    @Override
    protected boolean followers() {
        return true;
    }
}
