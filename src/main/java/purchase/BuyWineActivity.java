package purchase;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.databasemanager.models.Vintage;

/** Buys a wine from its page. */
public class BuyWineActivity extends AppCompatActivity {
    /** Opens the buy screen for the vintage (none: the wine page's own). */
    public static void startFromWinePage(Vintage vintage, Activity activity, String source) {
        Intent intent = new Intent(activity, BuyWineActivity.class);
        if (vintage != null) {
            intent.putExtra("VINTAGE_ID", vintage.getId());
        }
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }
}
