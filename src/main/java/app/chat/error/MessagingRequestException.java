/*
 * MessagingException with code ERROR_OTHER from both constructors, optionally with a message.
 */
package app.chat.error;

public final class MessagingRequestException extends MessagingException {

	private static final long serialVersionUID = -1426533877490484964L;

	public MessagingRequestException() {
	}

	public MessagingRequestException(String message) {
		super(ERROR_OTHER, message);
	}
}
