package com.soltator.activities;

import com.soltator.restmanager.models.UserBackend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The user's Twitter friends on the app, to follow them all at once. */
public class TwitterFriendsActivity extends BaseActivity {
    public final List<UserBackend> users = new ArrayList<>();
    public final Set<Long> followedIds = new HashSet<>();
}
