/*
 * Review-activity list of the feed, inheriting all list behaviour from ProfileNavigator and adding
 * ReviewViewHolder for its rows.
 */
package feed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** The feed's review activities. */
public class ReviewActivityAdapter extends ProfileNavigator {
    public ReviewActivityAdapter(FragmentActivity activity) {
        super(activity);
    }

    public static class ReviewViewHolder extends ItemViewHolder {
        public ReviewViewHolder(View itemView) {
            super(itemView);
        }
    }
}
