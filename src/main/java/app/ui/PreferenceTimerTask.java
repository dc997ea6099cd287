package app.ui;

import android.view.View;
import android.widget.RadioButton;

import java.util.TimerTask;

import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.views.InactiveCircleAnimationView;

import databinding.ActivityUppPart3Binding;

/**
 * The taste-preference screen's idle hint: each run moves the idle ring on to the next sub-tab button (achievements,
 * tried, like, dislike), leaving only that button activated, until the first touch cancels the timer.
 */
public final class PreferenceTimerTask extends TimerTask
{
    private final UserPreferenceActivity activity;
    private int step;

    public PreferenceTimerTask(UserPreferenceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(() -> {
            ActivityUppPart3Binding binding = activity.binding;
            RadioButton[] buttons = {binding.achievements, binding.tried, binding.like, binding.dislike};
            RadioButton next = buttons[step++ % buttons.length];
            for (RadioButton button : buttons) {
                button.setActivated(button == next);
            }
            InactiveCircleAnimationView ring = binding.inactiveSpinner;
            ring.moveTo(next);
            if (ring.getVisibility() != View.VISIBLE) {
                ring.show();
            }
        });
    }
}
