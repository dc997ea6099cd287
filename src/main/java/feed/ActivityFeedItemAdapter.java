/*
 * Feed adapter for single and grouped activity items; it inherits all list behaviour from
 * ProfileNavigator and adds GroupViewHolder for grouped rows.
 */
package feed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** The feed's items, single and grouped. */
public class ActivityFeedItemAdapter extends ProfileNavigator {
    public ActivityFeedItemAdapter(FragmentActivity activity) {
        super(activity);
    }

    public static class GroupViewHolder extends ItemViewHolder {
        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }
}
