package app.store;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The wine club's preference rows (style, region, grape); a row opens the preference search. */
public class IxdaTixPreferencesAdapter {
    public final Context context;
    public final long clubId;
    public final String page;

    public IxdaTixPreferencesAdapter(Context context, long clubId, String page) {
        this.context = context;
        this.clubId = clubId;
        this.page = page;
    }

    public static class PreferenceViewHolder extends RecyclerView.ViewHolder {
        public PreferenceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
