package market;

import database.AppHolder;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;

/** Each test has its own application and files: the holder opens the database anew, and it is closed after. */
public final class FreshDatabase extends ExternalResource {
    @Override
    protected void before() throws Exception {
        Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Override
    protected void after() {
        AppHolder.getInstance().database.close();
    }
}
