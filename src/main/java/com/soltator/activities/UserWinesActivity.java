package com.soltator.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.UserVintageUnifiedBackend;

import java.util.List;

import adapters.UserListAdapterBase;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soltator.web.app.R;

/** A user's wine list (the user of extra arg_user_id, else the signed-in user) as the backend sends it; a row opens the wine page. */
public abstract class UserWinesActivity extends BaseActivity {
    public UserListAdapterBase adapter;

    protected long userId() {
        return getIntent().getLongExtra("arg_user_id", CoreApplication.getCurrentUserId());
    }

    protected abstract int titleRes();

    protected abstract UserListAdapterBase createAdapter();

    /** Loads the list; the entries go to {@link #show}. */
    protected abstract void load();

    /** Shows the loaded entries. */
    protected void show(List<UserVintageUnifiedBackend> entries) {
        adapter.entries.clear();
        adapter.entries.addAll(entries);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.title)).setText(titleRes());
        adapter = createAdapter();
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
        load();
    }

    /** Hands a successful answer's list to the screen. */
    protected abstract class ListCallback<T> implements Callback<List<T>> {
        protected abstract void onList(List<T> list);

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            if (response.isSuccessful() && response.body() != null) {
                onList(response.body());
            } else {
                onFailure(call, null);
            }
        }

        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
            CoreApplication.showToast(R.string.error);
        }
    }
}
