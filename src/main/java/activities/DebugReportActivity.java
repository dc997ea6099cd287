package activities;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Writes a debug report (app and device) and offers to e-mail it to support (androidx.lifecycle.p_2 7). */
public class DebugReportActivity extends AppCompatActivity {
    public final MutableLiveData<File> report = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        report.observe(this, new androidx.lifecycle.p_2(this, 7));
        File dir = new File(getCacheDir(), "reports");
        new Thread(() -> report.postValue(write(new File(dir, "debug_report.html")))).start();
    }

    File write(File file) {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write("<html><body><p>App: " + getPackageName() + "</p><p>Device: " + Build.MANUFACTURER + " " + Build.MODEL
                    + ", Android " + Build.VERSION.RELEASE + "</p></body></html>");
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
