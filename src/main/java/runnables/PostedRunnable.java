package runnables;

import com.soltator.fragments.FindFriendsFragment;

/** The app's R8-merged posted runnables; {@code kind} picks one: 21 lets the find-friends list load its next page on scroll. */
public final class PostedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                ((FindFriendsFragment.Listener) target).owner.friendsRecyclerView.enableOnScrollListener();
                return;
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
