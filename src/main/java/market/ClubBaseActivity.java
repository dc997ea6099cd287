package market;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the wine club screens; retry loads the club again. */
public class ClubBaseActivity extends AppCompatActivity {
    /** Loads the screen again, with or without the progress shown. */
    public void reload(boolean showProgress) {
        recreate();
    }
}
