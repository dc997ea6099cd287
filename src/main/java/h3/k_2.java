/*
 * Routes androidx accessibility commands to e, the one method an implementation writes.
 */
package h3;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** androidx's AccessibilityViewCommand: e performs it. */
public interface k_2 extends AccessibilityViewCommand {
    interface a_2 {
    }

    boolean e(View view, a_2 arguments);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        // The framework's command arguments are dropped, so e always receives null.
        return e(view, null);
    }
}
