package app.callbacks2;

/** One of Hilt's injector interfaces, implemented by the activity component (ActivityComponent.ActivityCImpl). */
public interface RankInjector {
}
