package androidx.preference;

import com.soltator.CoreApplication;

import h20.e_2;
import m20.k_2;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/** The app's query helpers that R8 moved here. */
public final class c_2 {
    private c_2() {
    }

    /** The condition "property = the signed-in user's id". */
    public static k_2.b_2 k(e_2 userIdProperty) {
        return userIdProperty.a(CoreApplication.getCurrentUserId());
    }

    /** Orders the query by the properties (" ASC" or " DESC"), limits it and returns its one row, or null. */
    public static Object e(QueryBuilder queryBuilder, String ascOrDesc, Property[] properties, int limit) {
        if (" DESC".equals(ascOrDesc)) {
            queryBuilder.orderDesc(properties);
        } else {
            queryBuilder.orderAsc(properties);
        }
        queryBuilder.limit(limit);
        return queryBuilder.unique();
    }
}
