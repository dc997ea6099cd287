package quiz;

import com.soltator.wine_adventure.activities.QuizActivity;

/** Finishes the quiz screen once its completion has been shown. */
public final class QuizTask implements Runnable {
    private final QuizActivity activity;
    private final int kind;

    public QuizTask(QuizActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2: the completed quiz hands its result back.
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }
}
