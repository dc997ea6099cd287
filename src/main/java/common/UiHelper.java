package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.activities.IxdaTixMainActivity;

/** Small screen helpers the click handlers share. */
public final class UiHelper {
    private UiHelper() {
    }

    /** Shows the error under the input and moves the focus there. */
    public static void showInputError(Activity activity, TextInputLayout input, String error) {
        input.setError(error);
        input.requestFocus();
    }

    /** Opens a wine club's page, with the user's subscription when there is one. */
    public static void openIxdaTix(Context context, long clubId, IxdaTixSubscriptionInfo subscription) {
        Intent intent = new Intent(context, IxdaTixMainActivity.class);
        intent.putExtra("wine_club_id", clubId);
        if (subscription != null) {
            intent.putExtra("subscription", subscription);
        }
        context.startActivity(intent);
    }

    /** Opens the subscription's payment options. */
    public static void openPaymentOptions(Context context, IxdaTixSubscriptionInfo subscription, boolean fromManagement) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.soltator.activities.PaymentOptionsActivity");
        intent.putExtra("subscription", subscription);
        intent.putExtra("from_management", fromManagement);
        context.startActivity(intent);
    }
}
