package app.orders.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.databasemanager.models.UserVintage;

/** Opens the wine page of a wine in the user's log. */
public final class ActivityLauncher {
    public final AppCompatActivity activity;
    public UserVintage userVintage;
    public PageSource source;

    public ActivityLauncher(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setUserVintage(UserVintage userVintage) {
        this.userVintage = userVintage;
    }

    public void launch() {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.soltator.activities.WineDetailsActivity");
        intent.putExtra("LOCAL_USER_VINTAGE_ID", userVintage.getLocal_id());
        intent.putExtra("VINTAGE_ID", userVintage.getVintage_id());
        if (source != null) {
            intent.putExtra("source", source.label);
        }
        activity.startActivity(intent);
    }
}
