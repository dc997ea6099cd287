/*
 * Handles only the failure callback. The owner is used as a FindFriendsFragment whatever the kind
 * is.
 */
package contacts;

import com.soltator.fragments.FindFriendsFragment;

/** Gets the outcome of a Google contacts load; kind 6 is the find-friends screen. */
public final class ContactsLoadCallback implements app.orders.ui.GoogleContactsLoader.Callback {
    public final int kind;
    public final Object owner;
    public final Object token;

    public ContactsLoadCallback(int kind, Object owner, Object token) {
        this.kind = kind;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void onContactsFailed() {
        FindFriendsFragment fragment = (FindFriendsFragment) owner;
        // Shows the empty state only while the fragment's activity exists and is not finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            FindFriendsFragment.showEmptyState(fragment);
        }
    }
}
