package ui;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the detail pages (grape, region, style); closing ends them, animated or not. */
public class BaseDetailActivity extends AppCompatActivity {
    public void close(boolean animate) {
        if (animate) {
            supportFinishAfterTransition();
        } else {
            finish();
        }
    }
}
