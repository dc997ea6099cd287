package dw;

import java.util.Arrays;

/** The two members of Kotlin's Intrinsics that are not public (the null-parameter message and the stack trace trim), under its obfuscated name. */
public final class l_2 {
    private l_2() {
    }

    /** The message of the exception thrown for a null non-null parameter. */
    public static String i(String parameterName) {
        return "Parameter specified as non-null is null: parameter " + parameterName;
    }

    /** Drops the stack frames up to and including the last one of className; returns throwable. */
    public static <T extends Throwable> T j(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
