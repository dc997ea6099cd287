package b9;

/** R8-merged static helpers parked in this package. */
public final class w_2 {
    private w_2() {
    }

    /** Reports a logging failure on standard error, with the exception's stack trace. */
    public static void W(String message, Throwable error) {
        System.err.println(message);
        System.err.println("Reported exception:");
        error.printStackTrace();
    }
}
