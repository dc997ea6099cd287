/*
 * Keeps the activity, club id, page and fragment type given to the constructor. It also builds one
 * PreferenceItem for each ObjectTypeId constant up front.
 */
package market;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.ObjectTypeId;

import java.util.EnumMap;
import java.util.Map;

/** The wine club signup's preferences (style, region, grape); each opens its preference page. */
public class WineClubPreferencesAdapter {
    public final Activity activity;
    public final long clubId;
    public final String page;
    public final String fragmentType;
    /**
     * EnumMap iterates in the enum's declaration order and does not accept null keys.
     */
    public final Map<ObjectTypeId, PreferenceItem> preferences = new EnumMap<>(ObjectTypeId.class);

    public WineClubPreferencesAdapter(Activity activity, long clubId, String page, String fragmentType) {
        this.activity = activity;
        this.clubId = clubId;
        this.page = page;
        this.fragmentType = fragmentType;
        // Every constant gets an item here, so looking up any ObjectTypeId finds an item unless
        // that entry is removed later through the public map.
        for (ObjectTypeId type : ObjectTypeId.values()) {
            preferences.put(type, new PreferenceItem(type));
        }
    }

    public static final class PreferenceItem {
        public final ObjectTypeId objectType;

        public PreferenceItem(ObjectTypeId objectType) {
            this.objectType = objectType;
        }
    }

    public static class PreferenceViewHolder extends RecyclerView.ViewHolder {
        public PreferenceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
