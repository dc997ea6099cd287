package app.adventure;

import android.content.Context;

/** The "take the quiz" band of a wine adventure chapter. */
public class QuizBandAdapter {
    public final Context context;

    public QuizBandAdapter(Context context) {
        this.context = context;
    }
}
