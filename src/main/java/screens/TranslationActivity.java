package screens;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import soltator.web.app.R;

/** Shows a review translated into the user's language, and the language it was written in. */
public class TranslationActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public TextView translatedText;
    public TextView translatedByLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation);
        translatedText = findViewById(R.id.translated_text);
        translatedByLabel = findViewById(R.id.translated_by_label);
    }
}
