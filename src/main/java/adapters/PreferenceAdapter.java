package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The taste profile's pager over one kind (styles, grapes or regions): a page per preference value. */
public abstract class PreferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public enum PreferenceValue {
        ACHIEVEMENTS, TRIED, LIKE, DISLIKE
    }

    public enum Type {
        STYLE, GRAPE, REGION
    }

    public final Type type;
    public final List<Object> pages = new ArrayList<>();

    protected PreferenceAdapter(Type type) {
        this.type = type;
    }

    public int getPositionFor(PreferenceValue value) {
        return pages.indexOf(value);
    }

    public abstract String getTitle(PreferenceValue value);

    public abstract String getSubtitle(PreferenceValue value);

    public abstract String getSubtabName(int position);

    /** The first object listed on the page at this position (the one a browser opens on), or null. */
    public Long getObjectId(int position) {
        return null;
    }
}
