package h20;

import java.util.Collection;

import m20.k_2;

import org.greenrobot.greendao.Property;

/**
 * greenDAO's Property under the code's obfuscated name: the DAO Properties are of this type. Its
 * conditions are {@link k_2.b_2}, so they fit wherever the code expects a where-condition.
 */
public class e_2 extends Property {
    /** The column name (greenDAO's columnName). */
    public final String e;

    public e_2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        this.e = columnName;
    }

    /** eq */
    public k_2.b_2 a(Object value) {
        return new k_2.b_2(this, "=?", value);
    }

    @Override
    public k_2.b_2 eq(Object value) {
        return a(value);
    }

    /** notEq */
    public k_2.b_2 f(Object value) {
        return new k_2.b_2(this, "<>?", value);
    }

    @Override
    public k_2.b_2 notEq(Object value) {
        return f(value);
    }

    /** in */
    public k_2.b_2 d(Object... values) {
        return (k_2.b_2) in(values);
    }

    @Override
    public k_2.b_2 in(Object... inValues) {
        StringBuilder op = new StringBuilder(" IN (");
        for (int i = 0; i < inValues.length; i++) {
            op.append(i > 0 ? ",?" : "?");
        }
        return new k_2.b_2(this, op.append(')').toString(), inValues);
    }

    @Override
    public k_2.b_2 in(Collection<?> inValues) {
        return in(inValues.toArray());
    }

    /** isNotNull */
    public k_2.b_2 e() {
        return new k_2.b_2(this, " IS NOT NULL");
    }
}
