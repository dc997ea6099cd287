package activities;

import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.soltator.activities.BaseActivity;
import com.soltator.viewModels.AboutViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

/**
 * Writes a debug report (app and device), zipped by AboutViewModel, offers to e-mail it to support
 * (androidx.lifecycle.p_2 7 observes the view model's zip file) and closes.
 */
public class DebugReportActivity extends BaseActivity {
    public AboutViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        viewModel.getZipFileLiveData().observe(this, new androidx.lifecycle.p_2(this, 7));
        // once the report is offered, the screen (which shows nothing of its own) closes
        viewModel.getZipFileLiveData().observe(this, zip -> finish());
        File dir = new File(getCacheDir(), "reports");
        new Thread(() -> viewModel.getZipFileLiveData().postValue(zip(write(new File(dir, "debug_report.html")), new File(dir, "debug_report.zip")))).start();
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

    File zip(File report, File zip) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            viewModel.addFileToZip(out, report);
            return zip;
        } catch (IOException e) {
            return null;
        }
    }
}
