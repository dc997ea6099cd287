package quiz;

import com.soltator.databasemanager.othermodels.Question;

/** The options of one quiz question; a tapped option is answered by the listener (DispatchingClickListener 19). */
public final class QuizAdapter {
    public final Question question;
    public final OnOptionSelectedListener listener;

    public QuizAdapter(Question question, OnOptionSelectedListener listener) {
        this.question = question;
        this.listener = listener;
    }

    /** Implemented by the quiz screen that records the answers. */
    public interface OnOptionSelectedListener {
    }
}
