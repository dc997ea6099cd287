package app.ui2;

import androidx.recyclerview.widget.DiffUtil;

/** The rows of a user list before and after its results are shown (or hidden): the users either way. */
public final class UserDiffCallback extends DiffUtil.Callback {
    public final UserListAdapter adapter;
    public final boolean showingResults;

    public UserDiffCallback(UserListAdapter adapter, boolean showingResults) {
        this.adapter = adapter;
        this.showingResults = showingResults;
    }

    @Override
    public int getOldListSize() {
        return showingResults ? 0 : adapter.users.size();
    }

    @Override
    public int getNewListSize() {
        return showingResults ? adapter.users.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return adapter.users.get(oldItemPosition) == adapter.users.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }
}
