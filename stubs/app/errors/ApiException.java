// Stand-in for the Twitter kit's TwitterException under the name the review screen uses.
package app.errors;

public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
