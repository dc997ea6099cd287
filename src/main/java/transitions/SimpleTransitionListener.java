/*
 * Gives each of the five Transition.TransitionListener callbacks an empty body, so a subclass
 * overrides only the events it needs and the rest do nothing.
 */
package transitions;

import android.transition.Transition;

/** A transition listener that ignores every event its subclass doesn't handle. */
public abstract class SimpleTransitionListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    /**
     * Empty here, so a subclass that must react when a transition finishes has to override this.
     */
    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
