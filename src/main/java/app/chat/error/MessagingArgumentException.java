/*
 * MessagingException whose code is 1002 (ERROR_OTHER) from every constructor; the empty one gets
 * it from the superclass default.
 */
package app.chat.error;

public final class MessagingArgumentException extends MessagingException {

	private static final long serialVersionUID = -9016496369828887591L;

	public MessagingArgumentException() {
	}

	public MessagingArgumentException(String message) {
		super(1002, message);
	}

	public MessagingArgumentException(IllegalArgumentException exception) {
		super(exception, 1002);
	}

}
