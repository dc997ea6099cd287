package messages;

/** A message with its numeric code. */
public final class CodedMessage {
    public final int code;
    public final String message;

    public CodedMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
