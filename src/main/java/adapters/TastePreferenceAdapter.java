/*
 * Builds the pages of a taste profile tab from the cached preference profile of the current user.
 * reload clears the page list and refills it, then fills parallel lists of names and object ids
 * for each preference value, and notifies the pager. Subclasses supply the object type, the noun
 * used in page subtitles and nameOf, which turns an id into a displayed name. Titles, subtitles
 * and the text bound to each page all read these lists, and reload and those readers share the
 * instance lock, so a reload doesn't interleave with them.
 */
package adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Source;
import com.soltator.databasemanager.models.TypeOf;
import com.soltator.restmanager.models.UserWinePreferenceBackend;
import com.soltator.restmanager.models.WinePreferenceProfileBackend;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import core.WinePreferenceCache;

/**
 * A taste profile tab over one object type: a page per preference value, each listing the names of the objects the
 * user's fetched preference profile holds for it (tried: from ratings; liked and disliked: declared, by the weight's sign).
 */
public abstract class TastePreferenceAdapter extends PreferenceAdapter {
    private final Activity activity;
    private final ObjectTypeId objectType;
    private final String noun;
    /**
     * reload fills this per PreferenceValue; an entry's name and its id sit at the same index in
     * names and ids.
     */
    private final Map<PreferenceValue, List<String>> names = new EnumMap<>(PreferenceValue.class);
    private final Map<PreferenceValue, List<Long>> ids = new EnumMap<>(PreferenceValue.class);

    protected TastePreferenceAdapter(Activity activity, Type type, ObjectTypeId objectType, String noun) {
        super(type);
        this.activity = activity;
        this.objectType = objectType;
        this.noun = noun;
    }

    /** The name of the object with this id, or null when the local database doesn't hold it. */
    protected abstract String nameOf(long objectId);

    protected boolean hasAchievementsPage() {
        return false;
    }

    /** Rebuilds the pages from the preference profile last fetched for the signed-in user. */
    public final synchronized void reload() {
        pages.clear();
        names.clear();
        ids.clear();
        // Pages run in this order: achievements first when the subclass has them, then tried,
        // liked and disliked; page positions index into this list.
        if (hasAchievementsPage()) pages.add(PreferenceValue.ACHIEVEMENTS);
        pages.add(PreferenceValue.TRIED);
        pages.add(PreferenceValue.LIKE);
        pages.add(PreferenceValue.DISLIKE);
        // Every value gets an empty list, whether it has a page or not, so after a reload these
        // lookups never return null.
        for (PreferenceValue value : PreferenceValue.values()) names.put(value, new ArrayList<>());
        for (PreferenceValue value : PreferenceValue.values()) ids.put(value, new ArrayList<>());
        WinePreferenceProfileBackend profile = WinePreferenceCache.profiles.get(CoreApplication.getCurrentUserId());
        // With no cached profile for the current user, or no interested preferences, the tab shows
        // its pages empty with counts of 0.
        if (profile != null && profile.interested != null) {
            for (UserWinePreferenceBackend preference : profile.interested) {
                if (!objectType.equals(preference.objectTypeId)) continue;
                String name = nameOf(preference.objectId);
                if (name == null) continue;
                if (Source.RATINGS.equals(preference.source)) add(PreferenceValue.TRIED, name, preference.objectId);
                // One preference can land on more than one page: a declared preference from
                // ratings with weight 2 goes to both tried and liked, while weight 0 goes to
                // neither liked nor disliked.
                if (TypeOf.DECLARED.equals(preference.typeOf) && preference.weight > 0) add(PreferenceValue.LIKE, name, preference.objectId);
                if (TypeOf.DECLARED.equals(preference.typeOf) && preference.weight < 0) add(PreferenceValue.DISLIKE, name, preference.objectId);
            }
        }
        notifyDataSetChanged();
    }

    private void add(PreferenceValue value, String name, long objectId) {
        names.get(value).add(name);
        ids.get(value).add(objectId);
    }

    @Override
    public synchronized Long getObjectId(int position) {
        // Gives the first object id on that page, or null for a position outside the pages or for
        // a page with no objects.
        List<Long> list = position >= 0 && position < pages.size() ? ids.get((PreferenceValue) pages.get(position)) : null;
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    @Override
    public String getTitle(PreferenceValue value) {
        switch (value) {
            case ACHIEVEMENTS: return "Achievements";
            case TRIED: return "Tried";
            case LIKE: return "Liked";
            default: return "Disliked";
        }
    }

    @Override
    public synchronized String getSubtitle(PreferenceValue value) {
        List<String> list = names.get(value);
        // Counts the names on the page, giving for example "3 regions"; a value with no list, as
        // before the first reload, reads as 0.
        return (list == null ? 0 : list.size()) + " " + noun;
    }

    @Override
    public synchronized String getSubtabName(int position) {
        return position >= 0 && position < pages.size() ? getTitle((PreferenceValue) pages.get(position)) : "";
    }

    @Override
    public synchronized int getItemCount() {
        return pages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScrollView page = new ScrollView(activity);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.addView(new TextView(activity));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public synchronized void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<String> list = names.get((PreferenceValue) pages.get(position));
        ((TextView) ((ScrollView) holder.itemView).getChildAt(0)).setText(list == null ? "" : String.join("\n", list));
    }
}
