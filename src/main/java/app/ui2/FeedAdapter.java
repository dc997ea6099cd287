/*
 * Keeps the feed's activity items in one list and turns each into a row. Header, onboarding,
 * register and top stories items become a card row with a fixed title. All others become an
 * activity row built by describe, with likes, a comment count and a tap that opens the comments.
 * Methods that touch the list are synchronized on the adapter, as is refreshItem's response
 * handler. insertItem, addItem, addItems and clear change the list without notifying, while
 * removeItem and refreshItem notify for the row they change.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.CommentFeedActivity;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.jsonModels.ActivityItem;
import com.soltator.jsonModels.StoryBackend;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.restmanager.models.UserVintageBackend;

import java.util.ArrayList;
import java.util.List;

import database.AppHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import social.LikesView;

import soltator.web.app.R;

/**
 * The rows of a feed: the header, a card (top stories, onboarding, register) and the activities, each saying who
 * did what to which wine, with its likes and comments. The flags say which cards the feed holds.
 */
public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Its only value, ONBOARDING, is set by insertItem when an onboarding item arrives.
     */
    public enum Flag {
        ONBOARDING
    }

    public final FeedHost host;
    public final Activity activity;
    /**
     * Holds each flag at most once: insertItem checks before adding, and clear empties it together
     * with the items.
     */
    public final List<Flag> flags = new ArrayList<>();
    /** The onboarding card's rows. */
    public final items.ItemAdapter itemAdapter = new items.ItemAdapter();
    /**
     * Guarded by the adapter's lock; getItems returns this list itself, not a copy.
     */
    private final ArrayList<ActivityItem> items = new ArrayList<>();

    public FeedAdapter(FeedHost host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    public synchronized void addItem(ActivityItem item) {
        // Appending is insertion at the current size, so the onboarding check stays in one place.
        insertItem(items.size(), item);
    }

    public synchronized void addItems(List<ActivityItem> list) {
        // Each item goes through addItem in list order; an empty list changes nothing.
        for (ActivityItem item : list) {
            addItem(item);
        }
    }

    public synchronized void insertItem(int index, ActivityItem item) {
        items.add(index, item);
        // A second onboarding item leaves the flags unchanged.
        if (ActivityObjectType.onboarding.equals(item.object_type) && !flags.contains(Flag.ONBOARDING)) {
            flags.add(Flag.ONBOARDING);
        }
    }

    public synchronized ActivityItem getItemAt(int position) {
        // Positions at or past the end give null instead of throwing.
        return position < items.size() ? items.get(position) : null;
    }

    public synchronized ArrayList<ActivityItem> getItems() {
        return items;
    }

    public synchronized void clear() {
        items.clear();
        // Flags are cleared too, so a refilled feed sets ONBOARDING again only if it holds an
        // onboarding item.
        flags.clear();
    }

    public synchronized void removeItem(Long id) {
        // Stops at the first match and notifies that single position, so the rows after it shift
        // up by one.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /** The activity changed (a comment was written on it): its row shows it as the backend has it now. */
    public synchronized void refreshItem(Long id) {
        // Enqueues the detail request for this id; onFailure does nothing, so the row keeps its
        // old content when the request fails.
        android.support.v4.media.c_2.g().getActivityDetail(id).enqueue(new Callback<ActivityItem>() {
            @Override
            public void onResponse(Call<ActivityItem> call, Response<ActivityItem> response) {
                synchronized (FeedAdapter.this) {
                    // A null body ends the loop before any change; every row with a matching id is
                    // replaced and notified, not only the first.
                    for (int i = 0; i < items.size() && response.body() != null; i++) {
                        if (items.get(i).id == id) {
                            items.set(i, response.body());
                            notifyItemChanged(i);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivityItem> call, Throwable t) {
            }
        });
    }

    @Override
    public synchronized int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a topStories item gives 0 and a user_vintage item gives 1.
        switch (getItemAt(position).object_type) {
            case header:
            case onboarding:
            case registerNow:
            case topStories:
                return 0;
            default:
                return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 rows use the card layout and type 1 rows the activity layout; onBindViewHolder
        // finds the text in both by the title id.
        int layout = viewType == 0 ? R.layout.friends_card_item : R.layout.feed_activity_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityItem item = getItemAt(position);
        TextView text = holder.itemView.findViewById(R.id.title);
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
                // The actor's alias comes from the local user table by subject id; with no stored
                // user or no alias the row names someone instead.
                User subject = AppHolder.getUserDao().load(item.subject_id);
                String who = subject != null && subject.getAlias() != null ? subject.getAlias() : text.getContext().getString(R.string.someone);
                text.setText(describe(text.getContext(), who, item));
                ((LikesView) holder.itemView.findViewById(R.id.likes)).setFeedActivity(item);
                TextView comments = holder.itemView.findViewById(R.id.comments);
                // The item's comments_count is formatted into the comments_x string.
                comments.setText(text.getContext().getString(R.string.comments_x, item.comments_count));
                // The row and its comments open the activity's comments, as a review row does (ClickActionListener 8, 11).
                View.OnClickListener openComments = v -> activity.startActivity(
                        new Intent(activity, CommentFeedActivity.class).putExtra("activity_id", item.id));
                comments.setOnClickListener(openComments);
                holder.itemView.setOnClickListener(openComments);
        }
    }

    /** Who did what to which wine (or to whom). */
    static String describe(Context context, String who, ActivityItem item) {
        // getObject's result is cast according to object_type, so the item's object has to match
        // its type.
        Object object = item.getObject();
        switch (item.object_type) {
            case user_vintage: {
                UserVintageBackend userVintage = (UserVintageBackend) object;
                String wine = userVintage != null && userVintage.vintage != null ? userVintage.vintage.getName() : "";
                // A user_vintage with a review shows the rating through x_rated_y. Without a
                // review, or with no object, it reads as added through x_added_y, with an empty
                // wine name when the vintage is missing.
                return userVintage != null && userVintage.review != null
                        ? context.getString(R.string.x_rated_y, who, wine, userVintage.review.getRating())
                        : context.getString(R.string.x_added_y, who, wine);
            }
            case user:
                // A missing followed user gives an empty name rather than failing.
                return context.getString(R.string.x_followed_y, who, object != null ? ((UserBackend) object).getAlias() : "");
            case story:
                return context.getString(R.string.x_posted_a_story, who, object != null && ((StoryBackend) object).text != null ? ((StoryBackend) object).text : "");
            default:
                // Any other type names itself by its enum constant name in the x_activity text.
                return context.getString(R.string.x_activity, who, item.object_type.name());
        }
    }
}
