package comments;

import com.soltator.activities.CommentFeedActivity;
import com.soltator.restmanager.jsonModels.CommentBasic;

import app.orders.ui.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import soltator.web.app.R;

/** A sent comment's answer: the box empties and the comments load again; a failure is told to the user. */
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
        if (activity.commentLoader != null) {
            activity.commentLoader.load();
        }
    }

    @Override
    public void onFailure(Call<CommentBasic> call, Throwable t) {
        MessageUtils.showMessage(activity, R.string.error);
    }
}
