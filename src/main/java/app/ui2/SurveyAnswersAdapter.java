package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.models.AnswerOption;

import java.util.ArrayList;
import java.util.List;

/** The answers of a survey takeover; tapping one tells the listener. */
public class SurveyAnswersAdapter {
    /** Told which answer was picked. */
    public interface Listener {
    }

    /** Binds the answer rows of a survey page. */
    public interface SurveyAnswerBinder {
    }

    public static final class AnswerViewHolder extends RecyclerView.ViewHolder {
        public AnswerViewHolder(View view) {
            super(view);
        }
    }

    public final List<AnswerOption> answers = new ArrayList<>();
    public final Listener listener;

    public SurveyAnswersAdapter(Listener listener) {
        this.listener = listener;
    }
}
