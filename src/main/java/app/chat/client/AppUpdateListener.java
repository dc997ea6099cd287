/*
 * Callback handed the Play Core AppUpdateInfo when an app update is available.
 */
package app.chat.client;

public interface AppUpdateListener {

    void onUpdateAvailable(com.google.android.play.core.appupdate.AppUpdateInfo updateInfo);
}
