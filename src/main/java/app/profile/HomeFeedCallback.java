/*
 * HomeFeedFragment.onAttach casts its generated component to this and passes itself.
 */
package app.profile;

import com.soltator.fragments.HomeFeedFragment;

public interface HomeFeedCallback {
    void injectHomeFeed(HomeFeedFragment fragment);
}
