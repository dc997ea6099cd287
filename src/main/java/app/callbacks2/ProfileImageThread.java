/*
 * Runs on its own thread to copy the signed-in Twitter account's profile image into the
 * new-profile avatar. It verifies credentials synchronously, downloads the image with Picasso's
 * blocking get, writes it to the avatar file, sets twitterAvatarLoaded and hands the new details
 * to the UI thread through DispatchRunnable.
 */
package app.callbacks2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.twitter.sdk.android.core.services.AccountService;
import com.soltator.activities.NewProfileActivity;

import java.io.File;
import java.io.IOException;

import app.dispatch3.DispatchRunnable;
import app.orders.ui.AvatarStorage;

public final class ProfileImageThread extends Thread {
    public final NewProfileActivity activity;

    public ProfileImageThread(NewProfileActivity newProfileActivity) {
        this.activity = newProfileActivity;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            retrofit2.Response retrofitResponseExecute = ((AccountService) im.n_2.d().a().a(AccountService.class)).verifyCredentials(false, true, false).execute();
            // A failed response ends silently; only IOException is logged.
            if (retrofitResponseExecute.isSuccessful()) {
                nm.s_2 userProfile = (nm.s_2) retrofitResponseExecute.body();
                String str = userProfile.T1;
                // An earlier load or an empty string ends the thread with no change.
                if (this.activity.twitterAvatarLoaded || TextUtils.isEmpty(str)) {
                    return;
                }
                NewProfileActivity newProfileActivity = this.activity;
                // A temporary uri is created only if the activity has none, so an existing avatar
                // file is overwritten.
                if (newProfileActivity.avatarUri == null) {
                    newProfileActivity.avatarUri = Uri.parse(AvatarStorage.getTempUri().toString());
                }
                AvatarStorage.saveBitmap(imaging.PicassoInstance.get().picasso.load(userProfile.T1).get(), new File(this.activity.avatarUri.getPath()));
                NewProfileActivity newProfileActivity2 = this.activity;
                newProfileActivity2.twitterAvatarLoaded = true;
                users.UserDetails userDetails = new users.UserDetails();
                // The same string that was downloaded becomes avatarUrl.
                userDetails.avatarUrl = str;
                newProfileActivity2.runOnUiThread(new DispatchRunnable(13, this, userDetails));
            }
        } catch (IOException unused) {
            Log.e("NewProfileActivity", "error loading image");
        }
    }
}
