package checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import analytics.Analytics;

/** Shows the checkout form's input errors and tracks its steps. */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    public static void showError(Context context, TextInputLayout input, String error) {
        input.setError(error);
    }

    public static void showErrorWithIcon(Context context, TextInputLayout input, String error, int iconRes) {
        input.setError(error);
        input.setErrorIconDrawable(ContextCompat.getDrawable(context, iconRes));
    }

    public static void trackStep(String step, String action, String screen) {
        Analytics.getInstance().track(Analytics.AnalyticsEvent.CHECKOUT_ADDRESS_CONFIRMATION_EDIT_ADDRESS, "Step", step, "Action", action, "Screen", screen);
    }

    /** The merchant takes the instructions as they are: they go back to the checkout at once. */
    public static void showDeliveryInstructions(Activity activity, String instructions) {
        Intent data = new Intent();
        data.putExtra("delivery_instructions_text", instructions);
        activity.setResult(Activity.RESULT_OK, data);
    }
}
