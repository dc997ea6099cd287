package checkouthelpers;

import android.content.SharedPreferences;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import com.soltator.CoreApplication;
import com.soltator.checkout.R;
import com.soltator.views.AnimationUtils;
import com.soltator.views.TextInputLayoutWithEditText;

import analytics.Analytics;

/**
 * The band that offers to send the user's offers by email. The backend has no call for it, so the
 * subscription is kept on the device (the band then stays away) and reported under the source name.
 */
public final class OfferSubscriptionHelper {
    public final String source;
    /** The address the input is filled with. */
    public String email;
    /** Run once the user has subscribed; null when the screen has no follow-up. */
    public final Runnable onSubscribed;

    /** The title, message and after-subscribe hook of the band; a screen passes null to keep the layout's. */
    public OfferSubscriptionHelper(String source, String title, String message, Runnable onSubscribed) {
        this.source = source;
        this.onSubscribed = onSubscribed;
    }

    private static SharedPreferences preferences() {
        return CoreApplication.instance.getPreferences();
    }

    /** The band shows while the stored subscription state is the one given (0 = not subscribed). */
    public boolean shouldShow(int state) {
        return preferences().getInt("offers_subscription_state", 0) == state;
    }

    public void bindViews(View confirmation, View icon, View ding, Button button, TextInputLayoutWithEditText emailInput) {
        if (emailInput.getEditText() != null && email != null) {
            emailInput.getEditText().setText(email);
        }
        button.setText(R.string.offers_subscribe);
        button.setOnClickListener(v -> {
            String address = emailInput.getText().trim();
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                emailInput.setError(v.getContext().getString(R.string.error_email));
                return;
            }
            emailInput.setError(null);
            preferences().edit().putInt("offers_subscription_state", 1).apply();
            Analytics.getInstance().track(source);
            AnimationUtils.hideView(emailInput);
            AnimationUtils.hideView(button);
            AnimationUtils.showView(confirmation);
            if (onSubscribed != null) {
                onSubscribed.run();
            }
        });
    }

    /** The icon pops in, then the ding. */
    public void animateIcon(View icon, View ding) {
        icon.setScaleX(0f);
        icon.setScaleY(0f);
        ding.setAlpha(0f);
        icon.animate().scaleX(1f).scaleY(1f).setDuration(300)
                .withEndAction(() -> ding.animate().alpha(1f).setDuration(200));
    }
}
