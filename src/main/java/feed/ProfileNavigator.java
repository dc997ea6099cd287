package feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.ActivityItem;

import java.util.ArrayList;
import java.util.List;

import soltator.web.app.R;

/** An activity-feed list: its items open their activity's page; header rows come first. */
public class ProfileNavigator extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    public final List<ActivityItem> items = new ArrayList<>();
    public final PositionHelper positionHelper = new PositionHelper();
    /** When set, a tap on an item focuses the comment box instead of opening the item. */
    public CommentClickListener commentClickListener;
    /** When set, taps on review items are handled by it. */
    public Object customHandler;
    /** When set, taps on story items are handled by it. */
    public Object itemClickListener;

    public interface CommentClickListener {
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ProfileNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    public int toDataPosition(int adapterPosition) {
        return positionHelper.toItemPosition(adapterPosition);
    }

    public ActivityItem getItem(int position) {
        return items.get(position);
    }

    /** Opens the page of one activity of the feed. */
    public static void openActivity(Context context, long activityId) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.soltator.activities.ActivitiesActivity");
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(activityId);
        intent.putExtra("activity_item_ids", ids);
        context.startActivity(intent);
    }

    public void showOfflineMessage() {
        CoreApplication.showToast(R.string.no_internet_connection);
    }

    @Override public int getItemCount() { return positionHelper.headerCount + items.size(); }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(new TextView(parent.getContext()));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
