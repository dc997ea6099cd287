/*
 * Builds its screen in code, a list of states with a spinner centred over it, then asks the
 * backend for the country's address format and fills the list from the entries of its "state"
 * field. The spinner hides on any response and on failure. A failed call, an error response or a
 * format without a state list leaves the list empty. Each row shows the first value of its map and
 * passes taps to a click listener of kind 4 along with the adapter and the holder; showProgress
 * shows the spinner again.
 */
package shipping;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.jsonModels.address.Field;

import locale.LocaleUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks the ship-to state of a country (extra countryCode; the shipping destination picker): the states of the country's
 * address format, each row mapping a state code to its name.
 */
public class StateSelectionActivity extends AppCompatActivity {
    public String countryCode;
    public final SharedPreferences preferences = CoreApplication.instance.getPreferences();
    public View progress;
    public StateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countryCode = getIntent().getStringExtra("countryCode");
        FrameLayout root = new FrameLayout(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StateAdapter();
        list.setAdapter(adapter);
        progress = new ProgressBar(this);
        root.addView(list);
        // Added after the list, so the FrameLayout draws the spinner on top of it, centred by
        // these layout params.
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // The call is asynchronous, and Retrofit on Android delivers the callback on the main
        // thread, so the callback can touch views.
        LocaleUtils.getRestInterface().getAddressFormat(countryCode).enqueue(new Callback<AddressFormat>() {
            @Override
            public void onResponse(Call<AddressFormat> call, Response<AddressFormat> response) {
                progress.setVisibility(View.GONE);
                // Any missing link (an unsuccessful response, no body, no fields map) yields null
                // instead of throwing.
                Field state = response.isSuccessful() && response.body() != null && response.body().fields != null ? response.body().fields.get("state") : null;
                // The adapter is filled only when the state field has a list with entries;
                // otherwise the screen stays empty once the spinner is gone.
                if (state != null && state.list != null && state.list.entries != null) {
                    adapter.states.addAll(state.list.entries);
                    // Redraws the whole list, since every row was added at once.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<AddressFormat> call, Throwable t) {
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The null check covers calls made before onCreate has created the spinner.
     */
    public void showProgress() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    public final class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateViewHolder> {
        /**
         * Exposed so that StateLookupCallback can set this activity's result and finish it.
         */
        public final StateSelectionActivity outer = StateSelectionActivity.this;
        /**
         * Each map pairs a state code with its name; a row shows the first value, so every map
         * needs at least one entry.
         */
        public final List<Map<String, String>> states = new ArrayList<>();

        public final class StateViewHolder extends RecyclerView.ViewHolder {
            public StateViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override public int getItemCount() { return states.size(); }

        @Override public StateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews, which onBindViewHolder casts back to.
            return new StateViewHolder(new TextView(parent.getContext()));
        }

        @Override public void onBindViewHolder(StateViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(states.get(position).values().iterator().next());
            // The listener is set on every bind because recycled holders are rebound to other
            // positions.
            holder.itemView.setOnClickListener(new app.click.ClickActionListener(4, this, holder));
        }
    }
}
