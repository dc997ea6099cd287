/*
 * Runs one support action chosen by kind. Only kind 5 does anything: it opens a mail app addressed
 * to the feedback address with a prefilled subject. Every other kind returns without doing
 * anything.
 */
package support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import soltator.web.app.R;

/** The support actions of a screen, by kind: 5 writes an email to support. */
public final class SupportRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public SupportRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            // ACTION_SENDTO with a mailto URI restricts the handlers to email apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email_address)));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_email_subject));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.no_email_app, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
