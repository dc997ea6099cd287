package survey;

import app.ui2.SurveyAnswersAdapter;

import com.soltator.fragments.takeover.SurveyFragment;

/** A survey page's answer listener: the picked answer updates that page. */
public class AnswerSelectedListener implements SurveyAnswersAdapter.Listener {
    public final SurveyFragment fragment;

    public AnswerSelectedListener(SurveyFragment fragment) {
        this.fragment = fragment;
    }
}
