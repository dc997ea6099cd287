package comments;

import com.soltator.activities.CommentFeedActivity;
import com.soltator.restmanager.jsonModels.CommentBasic;

import retrofit2.Call;
import retrofit2.Response;

/** An edited comment's answer: as a sent one, and the box writes a new comment again. */
public final class EditCommentCallback extends PostCommentCallback {
    public EditCommentCallback(CommentFeedActivity activity) {
        super(activity);
    }

    @Override
    public void onResponse(Call<CommentBasic> call, Response<CommentBasic> response) {
        if (response.isSuccessful()) {
            activity.editingComment = null;
        }
        super.onResponse(call, response);
    }
}
