/*
 * Lists each wine type's share as one text row. The row count is the list's size, each row is
 * inflated from user_item, and binding formats the type's label and its rounded percentage into
 * one string.
 */
package bp;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.models.WineTypeRatioModel;

import java.util.List;

import app.wine.WineTypeLabels;

import soltator.web.app.R;

/** The wine types of a taste profile, each with its share in percent. */
public final class WineTypeRatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<WineTypeRatioModel> ratios;
    public final boolean declared;

    public WineTypeRatioAdapter(List<WineTypeRatioModel> ratios, boolean declared) {
        this.ratios = ratios;
        this.declared = declared;
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. Passing false leaves
        // attaching the row to the RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WineTypeRatioModel ratio = ratios.get(position);
        // The user_item layout's root must be a TextView, or this cast throws.
        TextView text = (TextView) holder.itemView;
        // The ratio is a fraction, so 0.456 becomes 45.6 and rounds to 46. Each row rounds on its
        // own, so three shares of a third show 33 each.
        text.setText(text.getContext().getString(R.string.wine_type_percent, WineTypeLabels.getLabel(ratio.getWineType(), text.getContext()), Math.round(ratio.getRatio() * 100)));
    }
}
