package tasks;

import com.soltator.databasemanager.models.UserVintage;

/** Clears, on the server, the place where the user had a wine, once its user vintage lost its scan location. */
public final class PostCommentCallback implements Runnable {
    final UserVintage userVintage;

    public PostCommentCallback(UserVintage userVintage) {
        this.userVintage = userVintage;
    }

    @Override
    public void run() {
        LinkScanLocationTask.send(userVintage, null);
    }
}
