package ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.soltator.marketsection.activities.IxdaTixPresentationActivity;

/** Once the "next" button has moved onto the join button, it is hidden and the join button shown. */
public final class ShowUspAnimatorListener extends AnimatorListenerAdapter {
    private final IxdaTixPresentationActivity activity;
    private final View button;

    public ShowUspAnimatorListener(IxdaTixPresentationActivity activity, View button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        button.setVisibility(View.GONE);
        activity.binding.joinButton.setVisibility(View.VISIBLE);
    }
}
