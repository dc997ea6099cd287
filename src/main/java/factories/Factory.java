/*
 * A Provider of T under the factory name, adding no members.
 */
package factories;

public interface Factory<T> extends di.Provider<T> {
}
