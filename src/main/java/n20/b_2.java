package n20;

import java.util.List;

import m20.h_2;

import org.greenrobot.greendao.rx.RxQuery;

import rx.Scheduler;

/** greenDAO's RxQuery (RxJava 1) under the code's obfuscated name. */
public class b_2<T> extends RxQuery<T> {
    public b_2(h_2<T> query, Scheduler scheduler) {
        super(query.query, scheduler);
    }

    /** list: emits the query's result list once, on the scheduler. */
    public h30.a_2<List<T>> c() {
        return h30.a_2.of(list());
    }
}
