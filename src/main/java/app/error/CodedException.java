/*
 * Checked exception with a final int code and a message that is passed to Checks.requireNotEmpty
 * after the superclass is built.
 */
package app.error;

import util.Checks;

public final class CodedException extends Exception {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        Checks.requireNotEmpty("Provided message must not be empty.", message);
        this.code = code;
    }

    public CodedException(String message, Exception cause) {
        super(message, cause);
        Checks.requireNotEmpty("Provided message must not be empty.", message);
        // The cause-based constructor sets code 13 whatever the cause is.
        this.code = 13;
    }
}
