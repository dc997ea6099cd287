/*
 * Empty final class implementing l4.e_2 with no members of its own.
 */
package app.dispatch2;

public final class NoOpStatement implements l4.e_2 {
}
