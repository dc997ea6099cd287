package social;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltator.jsonModels.ActivityItem;
import com.soltator.restmanager.models.UserBackend;

import app.profile.MultiActionClickListener;

import soltator.web.app.R;

/**
 * The likes of a feed activity: each liker's name is tagged with the user's id (a tap opens the profile), the
 * rest with "others" (a tap lists them all); both taps go through MultiActionClickListener.
 */
public class LikesView extends LinearLayout {
    public final Context context;
    public ActivityItem feedActivity;

    public LikesView(Context context) {
        this(context, null);
    }

    public LikesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /** Shows the activity's likers, or nothing when no one likes it. */
    public void setFeedActivity(ActivityItem activity) {
        feedActivity = activity;
        removeAllViews();
        setVisibility(activity.likes_count > 0 ? View.VISIBLE : View.GONE);
        int shown = 0;
        if (activity.likes != null) {
            for (UserBackend user : activity.likes) {
                addLiker(user.getAlias(), String.valueOf(user.getId()));
                shown++;
            }
        }
        if (activity.likes_count > shown) {
            addLiker(context.getString(R.string.and_x_others, activity.likes_count - shown), "others");
        }
    }

    private void addLiker(String text, String tag) {
        TextView liker = new TextView(context);
        liker.setText(text);
        liker.setTag(tag);
        liker.setPadding(0, 0, 24, 0);
        liker.setOnClickListener(new MultiActionClickListener(this, 1));
        addView(liker);
    }
}
