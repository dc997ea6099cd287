/*
 * A screen that looks up its text views, then creates two Retrofit services that share one base
 * URL and Gson conversion. The base URL comes from the system property soltator.translator, and
 * falls back to the server base URL followed by "/translator/". After the services are ready, it
 * starts work on a new thread.
 */
package screens;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.retrofit.SoltatorTranslateRestInterface;
import com.soltator.retrofit.SoltatorTranslateTokenRestInterface;

import config.ServerConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import soltator.web.app.R;

/** Shows a review translated into the user's language, and the language it was written in. */
public class TranslationActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public TextView translatedText;
    public TextView translatedByLabel;
    /** The translation service and its token service (under the setting soltator.translator). */
    public SoltatorTranslateTokenRestInterface tokenService;
    public SoltatorTranslateRestInterface translateService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation);
        translatedText = findViewById(R.id.translated_text);
        translatedByLabel = findViewById(R.id.translated_by_label);
        // Retrofit rejects a base URL whose path does not end in "/". The default ends in one, and
        // any value given through the property must as well.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("soltator.translator", ServerConfig.getBaseUrl() + "/translator/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        tokenService = retrofit.create(SoltatorTranslateTokenRestInterface.class);
        translateService = retrofit.create(SoltatorTranslateRestInterface.class);
        // The views and both services are assigned before this point, so the thread started here
        // sees them already set.
        new Thread(new androidx.activity.b_2(this, 13)).start();
    }
}
