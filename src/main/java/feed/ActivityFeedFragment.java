package feed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.UserVintage;

/** The activity feed; opened from the notification centre or as the news feed. */
public class ActivityFeedFragment extends Fragment {
    public FragmentActivity activity;
    public boolean fromNotificationCenter;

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
