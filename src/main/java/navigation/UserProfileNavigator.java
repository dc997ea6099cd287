package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.soltator.activities.WineDetailsActivity;
import com.soltator.databasemanager.models.Place;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserVintage;

import app.camera.ScanType;
import soltator.web.app.R;

/** Opens users' profiles and the screens around them. */
public final class UserProfileNavigator {
    public static int CLASS_INIT;

    private UserProfileNavigator() {
    }

    /** Opens a user's wine (the wine page of their entry), with the rating they gave. */
    public static void openUserVintage(Activity activity, UserVintage userVintage, User user, Float rating, Place place, String text, boolean fromScan) {
        Intent intent = new Intent(activity, WineDetailsActivity.class);
        if (userVintage != null) {
            intent.putExtra("LOCAL_USER_VINTAGE_ID", userVintage.getLocal_id());
            intent.putExtra("VINTAGE_ID", userVintage.getVintage_id());
        }
        if (user != null) {
            intent.putExtra("arg_user_id", user.getId());
        }
        if (rating != null) {
            intent.putExtra("rating", rating.floatValue());
        }
        intent.putExtra("from_scan", fromScan);
        activity.startActivity(intent);
    }

    /** Opens a user's profile. */
    public static void openUserProfile(Context context, long userId) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.soltator.profile.UserProfileActivity");
        intent.putExtra("arg_user_id", userId);
        context.startActivity(intent);
    }

    /** Opens the camera to scan in the given mode. */
    public static void openCamera(Activity activity, ScanType scanType) {
        activity.startActivity(new Intent().setClassName(activity, "com.soltator.activities.CaptureCameraActivity").putExtra("scan_type", scanType.name()));
    }

    /** Offers the app's share text to any app that sends text. */
    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subjecttext))
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.email_sharetext));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.email_sendingtext)));
    }
}
