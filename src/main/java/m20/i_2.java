package m20;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * greenDAO's QueryBuilder under the code's obfuscated name, with the short members the code calls.
 * {@link #a} collects where-conditions; {@link #b} holds order terms that the code appends itself:
 * they follow any order set through the builder when the query is built.
 */
public class i_2<T> extends QueryBuilder<T> {
    /** The where-collector. */
    public final a_2 a = new a_2();

    /** Raw order terms, comma separated. */
    public StringBuilder b;

    public i_2(AbstractDao<T, ?> dao) {
        super(dao);
    }

    /** The where-collector: adds conditions that all must hold. */
    public final class a_2 {
        public void a(WhereCondition cond, WhereCondition... condMore) {
            where(cond, condMore);
        }
    }

    @Override
    public Query<T> build() {
        if (b != null && b.length() > 0) {
            orderRaw(b.toString());
            b = null;
        }
        return super.build();
    }

    /** build, as a query that can hold its Rx wrapper */
    public h_2<T> c() {
        return new h_2<>(build());
    }

    /** count */
    public long e() {
        return count();
    }

    /** join on a property of this entity to the primary key of another */
    public <J> JoinWhere<J> f(Property sourceProperty, Class<J> destinationEntityClass) {
        return new JoinWhere<>(join(sourceProperty, destinationEntityClass));
    }

    /** join on a property of this entity to a property of another */
    public <J> JoinWhere<J> g(Property sourceProperty, Class<J> destinationEntityClass, Property destinationProperty) {
        return new JoinWhere<>(join(sourceProperty, destinationEntityClass, destinationProperty));
    }

    /** A join: {@code a} adds conditions on the joined entity. */
    public final class JoinWhere<J> {
        private final Join<T, J> join;

        JoinWhere(Join<T, J> join) {
            this.join = join;
        }

        public JoinWhere<J> a(WhereCondition cond, WhereCondition... condMore) {
            join.where(cond, condMore);
            return this;
        }
    }

    /** limit */
    public i_2<T> j(int limit) {
        limit(limit);
        return this;
    }

    /** list */
    public List<T> k() {
        return list();
    }

    /** order by the properties, " ASC" or " DESC" */
    public i_2<T> m(String ascOrDesc, Property... properties) {
        if (" DESC".equals(ascOrDesc)) {
            orderDesc(properties);
        } else {
            orderAsc(properties);
        }
        return this;
    }

    /** unique */
    public T n() {
        return unique();
    }

    /** where, one condition */
    public i_2<T> o(WhereCondition cond) {
        where(cond);
        return this;
    }
}
