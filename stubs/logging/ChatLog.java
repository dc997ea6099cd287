// Stand-in for the live-agent chat SDK's logger (the SDK is not served): writes each message to the Android log.
package logging;

import android.util.Log;

public final class ChatLog {

    public static void log(String message) {
        Log.d("ChatLog", message);
    }
}
