package comments;

import com.soltator.activities.CommentFeedActivity;
import com.soltator.restmanager.jsonModels.CommentBasic;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import app.events.ActivitiesUpdatedEvent;
import app.orders.ui.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import soltator.web.app.R;

/**
 * A sent comment's answer: the box empties, the comments load again and the feed shows the activity anew
 * (ActivitiesUpdatedEvent); a failure is told to the user.
 */
public class PostCommentCallback implements Callback<CommentBasic> {
    public final CommentFeedActivity activity;

    public PostCommentCallback(CommentFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CommentBasic> call, Response<CommentBasic> response) {
        if (!response.isSuccessful()) {
            MessageUtils.showMessage(activity, R.string.error);
            return;
        }
        activity.commentInput.setText("");
        EventBus.getDefault().postSticky(new ActivitiesUpdatedEvent(Collections.singletonList(activity.activityId)));
        if (activity.commentLoader != null) {
            activity.commentLoader.load();
        }
    }

    @Override
    public void onFailure(Call<CommentBasic> call, Throwable t) {
        MessageUtils.showMessage(activity, R.string.error);
    }
}
