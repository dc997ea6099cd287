/*
 * Hook through which a component injects a DecimalReviewFragment instance.
 */
package app.profile;

import com.soltator.fragments.DecimalReviewFragment;

public interface DecimalReviewCallback {
    void injectDecimalReview(DecimalReviewFragment fragment);
}
