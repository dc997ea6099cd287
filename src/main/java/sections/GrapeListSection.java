/*
 * Lists grapes as one row per grape under a title row, but only after showGrapes is called; before
 * that the section has no rows.
 */
package sections;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Grape;

import java.util.List;

/** A title and the names of some grapes. */
public class GrapeListSection extends PlaceholderSection {
    public Context context;
    public int titleRes;
    public List<Grape> grapes;
    boolean shown;

    public GrapeListSection(ProfileSectionHost host) {
        super(host);
    }

    public void showGrapes() {
        shown = true;
        refresh();
    }

    @Override
    public int getItemCount() {
        // With three grapes this gives four rows, the title plus one per grape; grapes must be set
        // before showGrapes.
        return shown ? grapes.size() + 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the title from titleRes; each later position p shows grape p-1.
        setText(holder, position == 0 ? context.getString(titleRes) : grapes.get(position - 1).getName());
    }
}
