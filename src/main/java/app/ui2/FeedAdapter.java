package app.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.jsonModels.ActivityItem;

import java.util.ArrayList;
import java.util.List;

import database.AppHolder;

import soltator.web.app.R;

/**
 * The rows of a feed: the header, a card (top stories, onboarding, register) and the activities. The
 * flags say which cards the feed holds.
 */
public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public enum Flag {
        ONBOARDING
    }

    public final FeedHost host;
    public final Activity activity;
    public final List<Flag> flags = new ArrayList<>();
    /** The onboarding card's rows. */
    public final items.ItemAdapter itemAdapter = new items.ItemAdapter();
    private final ArrayList<ActivityItem> items = new ArrayList<>();

    public FeedAdapter(FeedHost host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    public synchronized void addItem(ActivityItem item) {
        insertItem(items.size(), item);
    }

    public synchronized void addItems(List<ActivityItem> list) {
        for (ActivityItem item : list) {
            addItem(item);
        }
    }

    public synchronized void insertItem(int index, ActivityItem item) {
        items.add(index, item);
        if (ActivityObjectType.onboarding.equals(item.object_type) && !flags.contains(Flag.ONBOARDING)) {
            flags.add(Flag.ONBOARDING);
        }
    }

    public synchronized ActivityItem getItemAt(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    public synchronized ArrayList<ActivityItem> getItems() {
        return items;
    }

    public synchronized void clear() {
        items.clear();
        flags.clear();
    }

    public synchronized void removeItem(Long id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public synchronized void refreshItem(Long id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public synchronized int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friends_card_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityItem item = getItemAt(position);
        TextView text = (TextView) holder.itemView;
        switch (item.object_type) {
            case header:
                text.setText(R.string.friends_feed);
                break;
            case onboarding:
                text.setText(R.string.follow_friends_to_fill_your_feed);
                break;
            case registerNow:
                text.setText(R.string.register_now);
                break;
            case topStories:
                text.setText(R.string.top_stories);
                break;
            default:
                User subject = AppHolder.getUserDao().load(item.subject_id);
                text.setText(subject != null && subject.getAlias() != null
                        ? text.getContext().getString(R.string.x_activity, subject.getAlias(), item.object_type.name())
                        : item.object_type.name());
        }
    }
}
