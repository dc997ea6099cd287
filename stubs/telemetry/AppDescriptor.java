// Stand-in for Firebase Performance's ApplicationInfo message (Firebase Performance is not served): the app id and
// the Android app info that go with each logged metric.
package telemetry;

import protomsg.ProtoMessage;

public final class AppDescriptor extends ProtoMessage {
    public String googleAppId = "";
    public AndroidAppInfo androidAppInfo;

    public static final class Builder extends ProtoMessage.Builder {
        public AppDescriptor instance;

        Builder(AppDescriptor instance) {
            super(instance);
            this.instance = instance;
        }

        @Override
        public void copyOnWrite() {
            super.copyOnWrite();
            instance = (AppDescriptor) super.instance;
        }
    }

    public static Builder newBuilder() {
        return new Builder(new AppDescriptor());
    }

    public static void setGoogleAppId(AppDescriptor descriptor, String googleAppId) {
        descriptor.googleAppId = googleAppId;
    }

    public static void setAndroidAppInfo(AppDescriptor descriptor, AndroidAppInfo info) {
        descriptor.androidAppInfo = info;
    }

    @Override
    protected ProtoMessage copy() {
        AppDescriptor copy = new AppDescriptor();
        copy.googleAppId = googleAppId;
        copy.androidAppInfo = androidAppInfo;
        return copy;
    }
}
