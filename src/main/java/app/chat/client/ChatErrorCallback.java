/*
 * Failure handler for a Deferred that forwards every Throwable to d2_2.i0.
 */
package app.chat.client;

import androidx.compose.ui.platform.d2_2;

import async.Deferred;

public final class ChatErrorCallback implements Deferred.ErrorCallback {

	@Override
	public final void onFailure(Throwable exception) {
		d2_2.i0(exception);
	}
}
