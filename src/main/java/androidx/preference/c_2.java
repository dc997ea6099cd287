package androidx.preference;

import com.soltator.CoreApplication;

import com.squareup.picasso.RequestCreator;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/** R8-merged static helpers of the app's own code, parked in this package. */
public final class c_2 {
    private c_2() {
    }

    /** The condition "property = the signed-in user's id". */
    public static WhereCondition.PropertyCondition k(Property userIdProperty) {
        return new WhereCondition.PropertyCondition(userIdProperty, "=?", CoreApplication.getCurrentUserId());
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

    public static String h(String first, String second) {
        return first + second;
    }

    /** Crops the image to fill its target. */
    public static void n(RequestCreator request) {
        request.centerCrop();
    }
}
