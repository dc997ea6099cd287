package checkoutui;

import android.app.Activity;

import com.soltator.views.SpannableTextView;

import support.SupportHelper;

/** Tapping the "contact support" text writes an email to support. */
public final class SupportLinkClickListener implements SpannableTextView.OnTextClickedListener {
    public final Activity activity;

    public SupportLinkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClicked() {
        SupportHelper.contactSupport(activity, null);
    }
}
