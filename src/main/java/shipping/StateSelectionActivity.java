package shipping;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.soltator.CoreApplication;

/** Picks the ship-to state of a country; each row maps a state code to its name. */
public class StateSelectionActivity extends AppCompatActivity {
    public String countryCode;
    public final SharedPreferences preferences = CoreApplication.instance.getPreferences();
    public View progress;

    public void showProgress() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    public final class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateViewHolder> {
        public final StateSelectionActivity outer = StateSelectionActivity.this;
        public final List<Map<String, String>> states = new ArrayList<>();

        public final class StateViewHolder extends RecyclerView.ViewHolder {
            public StateViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override public int getItemCount() { return states.size(); }

        @Override public StateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StateViewHolder(new TextView(parent.getContext()));
        }

        @Override public void onBindViewHolder(StateViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(states.get(position).values().iterator().next());
            holder.itemView.setOnClickListener(new app.click.ClickActionListener(4, this, holder));
        }
    }
}
