/*
 * Stores an answer from either button. Until an answer is stored, the dialog can appear on every
 * start of the owner's lifecycle.
 */
package consent;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.soltator.CoreApplication;

import soltator.web.app.R;

/**
 * Asks once for consent to personalised content when a screen starts; the answer is kept in the
 * preferences ("consent_given") and the dialog is not shown again.
 */
public final class ConsentDialog {
    static final String KEY = "consent_given";
    private final Context context;

    public ConsentDialog(Context context) {
        this.context = context;
    }

    public void attach(Fragment fragment, LifecycleOwner owner) {
        // contains is true for a stored false as well, so after a refusal no observer is
        // registered either.
        if (CoreApplication.instance.getPreferences().contains(KEY)) {
            return;
        }
        owner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            // The observer stays registered, so the key is checked again on each start. isAdded
            // keeps a detached fragment from showing the dialog. Dismissing with back stores
            // nothing, so the dialog comes back on the next start.
            if (event == androidx.lifecycle.Lifecycle.Event.ON_START && fragment.isAdded()
                    && !CoreApplication.instance.getPreferences().contains(KEY)) {
                new AlertDialog.Builder(context)
                        .setMessage(R.string.consent_message)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> answer(true))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> answer(false))
                        .show();
            }
        });
    }

    private static void answer(boolean given) {
        CoreApplication.instance.getPreferences().edit().putBoolean(KEY, given).apply();
    }
}
