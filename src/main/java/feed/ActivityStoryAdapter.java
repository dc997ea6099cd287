/*
 * Story list of the activity feed, with all behaviour inherited from ProfileNavigator.
 */
package feed;

import androidx.fragment.app.FragmentActivity;

/** The feed's stories. */
public class ActivityStoryAdapter extends ProfileNavigator {
    public ActivityStoryAdapter(FragmentActivity activity) {
        super(activity);
    }
}
