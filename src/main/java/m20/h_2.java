package m20;

import org.greenrobot.greendao.query.Query;

/** A built greenDAO Query, with the slot {@link #i} where the code keeps its Rx wrapper. */
public class h_2<T> {
    public final Query<T> query;

    /** The Rx wrapper, made on first use by the code. */
    public n20.b_2<T> i;

    public h_2(Query<T> query) {
        this.query = query;
    }
}
