/*
 * Renders each entry as one line of text in the platform's simple_list_item_1 row. A Rank that has
 * a user shows its position and alias, in bold when that user's id equals userId. Any other entry,
 * including a Rank whose user is null, shows the load-more text.
 */
package ranks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soltator.jsonModels.Rank;

import java.util.List;

import soltator.web.app.R;

/** A ranking's rows: position and user (the viewed user in bold), and the load-more row. */
public final class RankAdapter extends ArrayAdapter<Object> {
    /**
     * The id that each rank's user id is compared against to choose a bold or normal typeface.
     */
    public final long userId;

    public RankAdapter(Context context, List<Object> rows, long userId) {
        super(context, android.R.layout.simple_list_item_1, rows);
        this.userId = userId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        Object row = getItem(position);
        if (row instanceof Rank && ((Rank) row).user != null) {
            Rank rank = (Rank) row;
            // Positions are zero-based, so the row at position 0 reads "1. " followed by the
            // alias.
            view.setText((position + 1) + ". " + rank.user.getAlias());
            // getId() is checked against null, so it returns an object; comparing it with the long
            // userId unboxes it, and a null id would throw if the null check did not come first.
            view.setTypeface(null, rank.user.getId() != null && rank.user.getId() == userId ? android.graphics.Typeface.BOLD
                    : android.graphics.Typeface.NORMAL);
        } else {
            view.setText(R.string.load_more);
        }
        return view;
    }
}
