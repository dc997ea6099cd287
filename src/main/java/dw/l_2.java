package dw;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its obfuscated name; hands on to it. */
public final class l_2 {
    private l_2() {
    }

    /** checkNotNullParameter. */
    public static void f(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    /** checkNotNullExpressionValue. */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void l(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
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
