/*
 * Shows mention suggestions beneath the review and rebuilds them on each query. onCreateView fills
 * Binding and the adapter, linking picks to a MentionListener when the parent is a
 * DecimalReviewFragment. setActive then shows or hides the root, and setQuery refills the list
 * from the user DAO. Before onCreateView, binding and adapter are null, so setHidden and setQuery
 * do nothing.
 */
package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.User;
import com.soltator.jsonModels.BasicUser;

import java.util.Locale;

import app.profile.MentionListener;
import app.ui2.UserListAdapter;
import database.AppHolder;

import soltator.web.app.R;

/**
 * The review screen's mention tab: while active it lists the stored users whose alias starts with the
 * name typed after "@"; a picked row goes to the review screen (MentionListener).
 */
public class MentionsFragment extends Fragment {
    public Binding binding;
    public UserListAdapter adapter;
    /** Whether the tab follows what is typed after "@" in the review. */
    public boolean active;

    public static final class Binding {
        public final View root;
        public final RecyclerView mentionsRecyclerView;
        public final TextView noUsersFound;

        Binding(View root) {
            this.root = root;
            mentionsRecyclerView = root.findViewById(R.id.mentions_recycler_view);
            noUsersFound = root.findViewById(R.id.no_users_found);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.fragment_mentions, container, false));
        adapter = new UserListAdapter();
        // Only a DecimalReviewFragment parent gets a MentionListener set as the binder; under any
        // other parent no listener is set here.
        if (getParentFragment() instanceof DecimalReviewFragment) {
            adapter.binder = new MentionListener((DecimalReviewFragment) getParentFragment());
        }
        binding.mentionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mentionsRecyclerView.setAdapter(adapter);
        return binding.root;
    }

    public void setActive(boolean active) {
        this.active = active;
        // The shown state follows the flag: true makes the root visible, false sets it GONE.
        setHidden(!active);
    }

    public void setHidden(boolean hidden) {
        if (binding != null) {
            binding.root.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /** Lists the users whose alias starts with the query; null clears the list. */
    public void setQuery(String query) {
        // The adapter is created after binding in onCreateView, so once it is non-null the binding
        // used below is too.
        if (adapter == null) {
            return;
        }
        adapter.users.clear();
        if (query != null) {
            // Both sides are lowercased with Locale.ROOT, so the match ignores case and the device
            // language. Example: "an" matches "Anna" and "ANDY" but not "Dan"; an empty query
            // matches every user with an alias.
            String prefix = query.toLowerCase(Locale.ROOT);
            // Every stored user is loaded and filtered in memory on each call.
            for (User user : AppHolder.getUserDao().loadAll()) {
                if (user.getAlias() != null && user.getAlias().toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    BasicUser row = new BasicUser();
                    row.setId(user.getId());
                    row.setAlias(user.getAlias());
                    row.setImage_id(user.getImage_id());
                    adapter.users.add(row);
                }
            }
        }
        // A null query hides both the list and the no-users text; a non-null query with no matches
        // shows only the no-users text.
        boolean found = !adapter.users.isEmpty();
        adapter.showingResults = found;
        adapter.notifyDataSetChanged();
        binding.mentionsRecyclerView.setVisibility(found ? View.VISIBLE : View.GONE);
        binding.noUsersFound.setVisibility(query != null && !found ? View.VISIBLE : View.GONE);
    }
}
