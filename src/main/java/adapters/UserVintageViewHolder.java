package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a user's wine list; the row's tag is its list entry. */
public class UserVintageViewHolder extends RecyclerView.ViewHolder {
    public final View editReviewButton;

    public UserVintageViewHolder(View itemView, View editReviewButton) {
        super(itemView);
        this.editReviewButton = editReviewButton;
    }
}
