/*
 * Checked exception carrying a mutable code, ERROR_OTHER by default; the two argument constructors
 * take their parameters in different orders: (code, message) versus (cause, code).
 */
package app.chat.error;

public class MessagingException extends Exception {
	public static final int ERROR_OTHER = 1002;
	public static final int ERROR_ATTACHMENT = 1009;
	private static final long serialVersionUID = 3731842424390998726L;

	public int code;

	public MessagingException() {
		this.code = MessagingException.ERROR_OTHER;
	}

	public MessagingException(int code, String message) {
		super(message);
		this.code = code;
	}

	public MessagingException(Exception exception, int code) {
		super(exception);
		this.code = code;
	}
}
