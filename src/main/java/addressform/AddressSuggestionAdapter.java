/*
 * Lists address suggestions as single TextViews reading street and city, and marks the selected
 * one as selected. The form's street, city, state and zip inputs, the country code and the address
 * format are held here next to the suggestions list, which is filled from outside. Each bound row
 * gets a ClickActionListener that carries this adapter and the row's holder.
 */
package addressform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.address.AddressFormat;

import java.util.ArrayList;
import java.util.List;

import address.AddressSuggestion;
import app.click.ClickActionListener;

/** The address search's results under the address form; one can be picked. */
public class AddressSuggestionAdapter extends RecyclerView.Adapter<AddressSuggestionAdapter.SuggestionViewHolder> {
    public final List<AddressSuggestion> suggestions = new ArrayList<>();
    public final EditText streetInput;
    public final EditText cityInput;
    public final EditText stateInput;
    public final EditText zipInput;
    public final String countryCode;
    public AddressFormat addressFormat;

    public AddressSuggestionAdapter(EditText streetInput, EditText cityInput, EditText stateInput, EditText zipInput, String countryCode) {
        this.streetInput = streetInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.countryCode = countryCode;
    }

    public static final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        SuggestionViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override public int getItemCount() { return suggestions.size(); }

    @Override public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionViewHolder(new TextView(parent.getContext()));
    }

    @Override public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        AddressSuggestion suggestion = suggestions.get(position);
        ((TextView) holder.itemView).setText(suggestion.street + ", " + suggestion.city);
        holder.itemView.setSelected(suggestion.selected);
        // Each bind sets a new listener that replaces the one from the row's earlier position, so
        // a recycled holder acts for the suggestion it now shows.
        holder.itemView.setOnClickListener(new ClickActionListener(19, this, holder));
    }
}
