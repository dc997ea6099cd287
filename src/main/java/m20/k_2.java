package m20;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/** greenDAO's WhereCondition under the code's obfuscated name. */
public interface k_2 extends WhereCondition {

    /** greenDAO's PropertyCondition: a condition on one property. */
    class b_2 extends WhereCondition.PropertyCondition implements k_2 {
        public b_2(Property property, String op) {
            super(property, op);
        }

        public b_2(Property property, String op, Object value) {
            super(property, op, value);
        }

        public b_2(Property property, String op, Object[] values) {
            super(property, op, values);
        }
    }
}
