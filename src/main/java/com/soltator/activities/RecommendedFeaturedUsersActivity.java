/*
 * Shows the aliases of featured users in a list. onCreate attaches the adapter, observes users
 * through androidx.lifecycle.p_2 14, and starts a plain thread that fetches the first 20 featured
 * users synchronously. A successful response with a body is posted to users; a failed or empty
 * response posts nothing, and the list stays empty.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.restmanager.models.UserBackend;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;
import locale.LocaleUtils;

/** The featured users to follow, as a paged list handed to the list's differ (androidx.lifecycle.p_2 14). */
public class RecommendedFeaturedUsersActivity extends AppCompatActivity {
    public final UsersAdapter usersAdapter = new UsersAdapter();
    public final MutableLiveData<d4.i_2<Object>> users = new MutableLiveData<>();

    /** The users list: its differ (a) holds the current page list. */
    public static final class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final d4.a_2<Object> a = new d4.a_2<>(this);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(((UserBackend) a.current().get(position)).getAlias());
        }

        @Override
        public int getItemCount() {
            d4.i_2<Object> list = a.current();
            // The count is 0 until a list arrives, so onBindViewHolder never runs against a
            // missing list.
            return list == null ? 0 : list.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(usersAdapter);
        setContentView(list);
        users.observe(this, new androidx.lifecycle.p_2(this, 14));
        new Thread(() -> {
            try {
                // execute blocks until the answer comes, which is why the call runs on its own
                // thread instead of the main thread.
                Response<List<UserBackend>> response = LocaleUtils.getApi().getFeaturedUsers(0, 20).execute();
                if (response.isSuccessful() && response.body() != null) {
                    // Uses postValue because this code runs off the main thread, where setValue
                    // would throw; observers still get the value on the main thread.
                    users.postValue(new d4.i_2<>(response.body()));
                }
            } catch (IOException e) {
                // the list stays empty
            }
        }).start();
    }
}
