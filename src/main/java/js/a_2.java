package js;

/** Hilt's GeneratedComponent under the name the component skeletons use. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
