/*
 * Single dialog click listener whose kind picks both the action and the type owner is cast to, so
 * a wrong pairing throws ClassCastException on click. Kinds 0 to 4 confirm, cancel a user change,
 * store a theme choice, route onward from the splash screen or open the app's system settings
 * page; every other kind shows an error dialog.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import ordersummary.AddressFragment;

import analytics.Analytics;

import app.callbacks2.BaseSoltatorActivity;

import com.stripe.android.view.g_2;
import com.soltator.activities.AppSettingsActivity;
import com.soltator.activities.OOTB;
import com.soltator.activities.SiSuActivity;
import com.soltator.activities.SplashActivity;

import soltator.web.app.R;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object owner;

	public DialogClickHandler(Object obj, int i) {
		this.kind = i;
		this.owner = obj;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.kind) {
			case 0:
				ConfirmDialog confirmDialog = (ConfirmDialog) this.owner;
				confirmDialog.onConfirm.invoke();
				return;
			case 1:
				BaseSoltatorActivity baseSoltatorActivity = (BaseSoltatorActivity) this.owner;
				baseSoltatorActivity.analytics.track(Analytics.AnalyticsEvent.App_Banner_Action, "Action", "Cancel", "Banner", "Change user");
				baseSoltatorActivity.onChangeUserCanceled();
				return;
			case 2:
				AppSettingsActivity settingsActivity = (AppSettingsActivity) this.owner;
				String str = "Light mode";
				// Maps the chosen item to an analytics label: 0 is Same as device, 1 is Dark mode,
				// anything else stays Light mode; for example i = 2 stores mode 2 and logs Light
				// mode.
				if (i == 0) {
					str = "Same as device";
				} else if (i == 1) {
					str = "Dark mode";
				}
				settingsActivity.themeSetting.mode = i;
				settingsActivity.analytics.track(Analytics.AnalyticsEvent.App_Banner_Action, "Banner", "Dark mode popup", "Action", str);
				return;
			case 3:
				SplashActivity splashActivity = (SplashActivity) this.owner;
				// equals is called on the literals, so a null config value is handled and sends
				// the user to OOTB; either of the two listed values sends them to SiSuActivity
				// instead.
				if (!"no_unverified_users".equals(splashActivity.config.getValue("new_app_sisu")) && !"with_unverified_users".equals(splashActivity.config.getValue("new_app_sisu"))) {
					Intent intent = new Intent(splashActivity, OOTB.class);
					Uri data = splashActivity.getIntent().getData();
					// Forwards any deep-link Uri from the splash intent to the next screen.
					if (data != null) {
						intent.setData(data);
					}
					splashActivity.startActivity(intent);
					// Must follow startActivity for the fade animations to replace the default
					// transition.
					splashActivity.overridePendingTransition(R.anim.ootb_fadein, R.anim.ootb_fadeout);
					splashActivity.finish();
				} else {
					Intent intent = new Intent(splashActivity, SiSuActivity.class);
					Uri data = splashActivity.getIntent().getData();
					if (data != null) {
						intent.setData(data);
					}
					splashActivity.startActivity(intent);
					splashActivity.overridePendingTransition(R.anim.ootb_fadein, R.anim.ootb_fadeout);
					splashActivity.finish();
				}
				dialogInterface.dismiss();
				return;
			case 4:
				AddressFragment addressFragment = (AddressFragment) this.owner;
				Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				// Builds a package: URI so the settings screen opens the details page of the
				// package named by getPackageName.
				StringBuilder sb = new StringBuilder("package:");
				sb.append(addressFragment.getPackageName());
				intent.setData(Uri.parse(sb.toString()));
				addressFragment.startActivity(intent);
				return;
			default:
				FragmentActivity fragmentActivity = (FragmentActivity) this.owner;
				AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
				builder.setTitle(com.soltator.views.R.string.error);
				builder.setMessage(com.soltator.views.R.string.you_must_be_of_valid_drinking_age);
				builder.setPositiveButton(android.R.string.ok, new g_2(fragmentActivity, 5));
				// Not cancelable, so the user must press OK, whose handling is left to g_2 with
				// kind 5.
				builder.setCancelable(false);
				builder.show();
				return;
		}
	}
}
