// Stand-in for the R8-merged static holder d2_2, with only i0, the error sink that the chat SDK's failures
// are passed to (app.chat.client.ChatErrorCallback): it writes the error to the Android log.
package androidx.compose.ui.platform;

import android.util.Log;

public final class d2_2 {

    public static void i0(Throwable error) {
        Log.e("ChatError", String.valueOf(error.getMessage()), error);
    }
}
