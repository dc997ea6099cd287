/*
 * Empty final class implementing l4.a_2 with no members of its own.
 */
package app.dispatch2;

public final class NoOpCallback implements l4.a_2 {
}
