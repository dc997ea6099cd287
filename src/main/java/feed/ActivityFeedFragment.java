package feed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.UserVintage;
import com.soltator.jsonModels.ActivityItemBase;
import com.soltator.restmanager.models.ReviewBackend;

import java.util.ArrayList;
import java.util.List;

/** The activity feed; opened from the notification centre or as the news feed. */
public class ActivityFeedFragment extends Fragment {
    public FragmentActivity activity;
    public boolean fromNotificationCenter;
    /** The feed's rows: activities, or reviews carrying their activity. */
    public final List<Object> items = new ArrayList<>();
    /** Opens a tapped row instead of the activity page when set. */
    public View.OnClickListener itemClickListener;

    public Object getItem(int position) {
        return items.get(position);
    }

    /** The activity a row shows. */
    public ActivityItemBase resolveItem(Object item) {
        return item instanceof ReviewBackend ? ((ReviewBackend) item).activity : (ActivityItemBase) item;
    }

    public static class FeedViewHolder extends RecyclerView.ViewHolder {
        public UserVintage userVintage;

        public FeedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The wine the feed row is about. */
    public UserVintage getUserVintage(FeedViewHolder holder) {
        return holder.userVintage;
    }
}
