/*
 * Hook through which a component injects a ReviewActionsFragment instance.
 */
package app.profile;

import com.soltator.fragments.ReviewActionsFragment;

public interface ReviewActionsCallback {
    void injectReviewActions(ReviewActionsFragment fragment);
}
