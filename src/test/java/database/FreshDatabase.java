package database;

import java.lang.reflect.Field;

/** Each Robolectric test has its own application and files: the holder is forgotten so it opens that test's database. */
public final class FreshDatabase {
    private FreshDatabase() {
    }

    public static void forget() throws ReflectiveOperationException {
        Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
