// Stand-in for Firebase Performance's AndroidApplicationInfo message (Firebase Performance is not served): the
// package name, SDK version and version name of the app.
package telemetry;

import android.os.Build;

import protomsg.ProtoMessage;

public final class AndroidAppInfo extends ProtoMessage {
    public String packageName = "";
    public String sdkVersion = "";
    public String versionName = "";

    public static ProtoMessage.Builder newBuilder() {
        return new ProtoMessage.Builder(new AndroidAppInfo());
    }

    public static void setPackageName(AndroidAppInfo info, String packageName) {
        info.packageName = packageName;
    }

    public static void setSdkVersion(AndroidAppInfo info) {
        info.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    public static void setVersionName(AndroidAppInfo info, String versionName) {
        info.versionName = versionName;
    }

    @Override
    protected ProtoMessage copy() {
        AndroidAppInfo copy = new AndroidAppInfo();
        copy.packageName = packageName;
        copy.sdkVersion = sdkVersion;
        copy.versionName = versionName;
        return copy;
    }
}
