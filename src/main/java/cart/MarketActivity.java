package cart;

import androidx.appcompat.app.AppCompatActivity;

/** The market screen; it opens the screens its bands link to. */
public class MarketActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
}
