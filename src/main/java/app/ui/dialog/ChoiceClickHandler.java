/*
 * Single dialog click listener shared by several screens: kind selects both the action and the
 * type owner is cast to, so a mismatched owner throws ClassCastException on click. Kinds 0 to 3
 * have their own cases, and every other kind marks a NewProfileActivity toggle as checked.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.stripe.android.view.PaymentAuthWebChromeClient;
import com.soltator.activities.AppSettingsActivity;
import com.soltator.activities.NewProfileActivity;

import analytics.Analytics;

import app.orders.ui.KeyboardUtils;

import app.callbacks2.BaseSoltatorActivity;

public final class ChoiceClickHandler implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object owner;

	public ChoiceClickHandler(Object obj, int i) {
		this.kind = i;
		this.owner = obj;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.kind) {
			case 0:
				OptionsDialog optionsDialog = (OptionsDialog) this.owner;
				// i is the clicked item position: 0, 1 and 2 call the matching option callback;
				// any other value, such as a negative button code, does nothing.
				if (i == 0) {
					optionsDialog.onFirstOption.invoke();
					return;
				} else if (i == 1) {
					optionsDialog.onSecondOption.invoke();
					return;
				} else if (i == 2) {
					optionsDialog.onThirdOption.invoke();
					return;
				} else {
					return;
				}
			case 1:
				PaymentAuthWebChromeClient.a((JsResult) this.owner, dialogInterface, i);
				return;
			case 2:
				BaseSoltatorActivity baseSoltatorActivity = (BaseSoltatorActivity) this.owner;
				// Logs the Not now banner action before hiding the keyboard and finishing the
				// activity with its transition.
				baseSoltatorActivity.analytics.track(Analytics.AnalyticsEvent.App_Banner_Action, "Action", "Not now", "Banner", "Welcome back");
				KeyboardUtils.hideKeyboard(baseSoltatorActivity);
				baseSoltatorActivity.supportFinishAfterTransition();
				return;
			case 3:
				AppSettingsActivity settingsActivity = (AppSettingsActivity) this.owner;
				settingsActivity.restarter.restart();
				settingsActivity.analytics.track(Analytics.AnalyticsEvent.App_Banner_Action, "Action", "Restart");
				return;
			default:
				((NewProfileActivity) this.owner).toggle.setChecked(true);
				return;
		}
	}
}
