package app.orders.ui;

import java.util.List;

/** Checks a list the backend sent before it is used. */
public final class ResponseValidator {
    private ResponseValidator() {
    }

    public static void validate(List<?> items) {
        if (items == null) {
            throw new IllegalStateException("the response has no list");
        }
    }
}
