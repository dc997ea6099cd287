/*
 * MessagingException that always has code ERROR_ATTACHMENT and the same fixed message.
 */
package app.chat.error;

public final class PayloadTooLargeException extends MessagingException {
	private static final long serialVersionUID = 6908339749836826785L;

	public PayloadTooLargeException() {
		super(ERROR_ATTACHMENT, "Payloadsize is to big...");
	}
}
