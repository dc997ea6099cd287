package app.dispatch;

import java.lang.reflect.Method;

/**
 * Runs a library's own private lambda on its instance (Carousel's move to the previous/next state, the
 * Facebook device login dialog's poll): the library keeps the fields and methods those bodies read private.
 */
final class LibraryLambda {
    private LibraryLambda() {
    }

    static void run(Class<?> owner, String name, Object target, boolean isStatic) {
        try {
            Method lambda = isStatic ? owner.getDeclaredMethod(name, owner) : owner.getDeclaredMethod(name);
            lambda.setAccessible(true);
            lambda.invoke(isStatic ? null : target, isStatic ? new Object[] {target} : new Object[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
