/*
 * Extends javax.inject.Provider under the app's own name, adding no members, so implementations
 * supply values through get.
 */
package di;

public interface Provider<T> extends javax.inject.Provider<T> {
}
