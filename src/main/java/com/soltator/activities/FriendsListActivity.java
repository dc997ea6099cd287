package com.soltator.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.UserBackend;

import java.util.List;

import app.ui2.UserListAdapter;
import locale.LocaleUtils;
import navigation.UserProfileNavigator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.UserSession;

import soltator.web.app.R;

/**
 * The users a user (extra userId) follows, or with task_name get_followers_people the users who follow them,
 * as the backend lists them; a row opens that user's profile. The profile header opens it for another user.
 */
public class FriendsListActivity extends BaseActivity {
    public final UserListAdapter adapter = new UserListAdapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(v -> UserProfileNavigator.openUserProfile(FriendsListActivity.this,
                    users.get(holder.getBindingAdapterPosition()).getId()));
            return holder;
        }
    };

    /** Whether the list is of the user's followers rather than of those they follow. */
    protected boolean followers() {
        return "get_followers_people".equals(getIntent().getStringExtra("task_name"));
    }

    protected int titleRes() {
        return followers() ? R.string.followers : R.string.following;
    }

    /** The backend's list of the users shown. */
    protected Call<List<UserBackend>> usersCall() {
        long userId = getIntent().getLongExtra("userId", CoreApplication.getCurrentUserId());
        return followers() ? LocaleUtils.getApi().getFollowers(userId, 0, null, null) : LocaleUtils.getApi().getFollowing(userId, 0, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.title)).setText(titleRes());
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
        usersCall().enqueue(new Callback<List<UserBackend>>() {
            @Override
            public void onResponse(Call<List<UserBackend>> c, Response<List<UserBackend>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    for (UserBackend user : response.body()) {
                        adapter.users.add(UserSession.saveUser(user));
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<UserBackend>> c, Throwable t) {
                CoreApplication.showToast(R.string.error);
            }
        });
    }
}
