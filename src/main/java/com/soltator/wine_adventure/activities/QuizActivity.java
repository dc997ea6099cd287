/*
 * Holds a quiz's state: the questions, the option picked for each question, the position shown,
 * and the challenge and ids it belongs to. The progress circle is a ProgressBar subclass.
 */
package com.soltator.wine_adventure.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.othermodels.Challenge;
import com.soltator.databasemanager.othermodels.Option;
import com.soltator.databasemanager.othermodels.Question;

import java.util.HashMap;
import java.util.Map;

/** An adventure chapter's quiz: one question at a time, then the result. */
public class QuizActivity extends AppCompatActivity implements quiz.QuizAdapter.OnOptionSelectedListener {
    public Button continueButton;
    public ProgressView progressView;
    public TextView counterText;
    public View resultView;
    /**
     * Starts empty rather than null, so length checks work before questions arrive.
     */
    public Question[] questions = new Question[0];
    /**
     * Keyed by question, so picking again for the same question replaces the earlier answer.
     */
    public final Map<Question, Option> answers = new HashMap<>();
    public RecyclerView.Adapter<?> optionsAdapter;
    public int currentIndex;
    public int nextQuestionIndex = -1;
    public boolean completed;
    public Challenge challenge;
    public long adventureId;
    public long chapterId;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The question shown, or questions.length once the result shows. */
    public int shownQuestion;

    /** The adventure's progress circle. */
    public static class ProgressView extends ProgressBar {
        public ProgressView(Context context) {
            super(context);
        }

        public void setPercentage(int percentage) {
            // With ProgressBar's default maximum of 100, the percentage is used as the progress
            // directly.
            setProgress(percentage);
        }
    }

    public void showQuestion(int index) {
        shownQuestion = index;
    }

    public int countCorrectAnswers() {
        int correct = 0;
        for (Option option : answers.values()) {
            // Null answers are skipped; for example, three answers of which two are correct give
            // 2.
            if (option != null && option.correct) {
                correct++;
            }
        }
        return correct;
    }
}
