package app.orders.ui;

import com.soltator.CoreApplication;

/** The user's place for filtered queries. */
public final class FilterHelper {
    private FilterHelper() {
    }

    public static String getCountryCode() {
        return CoreApplication.getCountryCode();
    }
}
