package tasks;

import com.soltator.fragments.ProfileFragment;

import java.util.List;

/** The app's R8-merged UI-thread runnables; {@code kind} picks one: 9 gives the profile the rating challenges found. */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public UiRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                ((ProfileFragment) target).rateChallenges = (List<?>) value;
                return;
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
