package app.profile;

import com.soltator.fragments.DecimalReviewFragment;

import app.ui2.UserListAdapter;

/** The mention list's rows go to this review screen (DispatchingClickListener 2 adds the picked user). */
public final class MentionListener implements UserListAdapter.UserListBinder {
    public final DecimalReviewFragment fragment;

    public MentionListener(DecimalReviewFragment fragment) {
        this.fragment = fragment;
    }
}
