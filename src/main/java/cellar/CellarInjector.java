package cellar;

/** One of Hilt's injector interfaces, implemented by the fragment component (ActivityComponent.FragmentCImpl). */
public interface CellarInjector {
}
