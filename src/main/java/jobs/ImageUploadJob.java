package jobs;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.LabelScanDao;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.othermodels.MatchStatus;
import com.soltator.databasemanager.othermodels.UploadStatus;
import com.soltator.restmanager.models.VintageBackend;

import java.io.File;
import java.util.Collections;

import app.orders.ui.SearchResultMapper;
import database.AppHolder;
import events.LabelScanEvent;
import locale.LocaleUtils;
import okhttp3.MediaType;
import org.greenrobot.eventbus.EventBus;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Uploads a scanned label photo with where it was taken, then marks the label scan stored for the
 * photo: Completed with the backend's scan id, or Failed when the upload did not go through. The
 * backend's answer tells whether the label matched a wine: the scan keeps that, a matched wine is
 * stored and named by the user's wine of the scan, and a LabelScanEvent tells the screens.
 */
public final class ImageUploadJob implements Runnable {
    public final File file;
    public final double latitude;
    public final double longitude;

    public ImageUploadJob(File file, double latitude, double longitude) {
        this.file = file;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        Long scanId = null;
        JsonObject answer = null;
        try {
            Response<JsonObject> response = LocaleUtils.getApi()
                    .uploadLabelScan(RequestBody.create(MediaType.get("image/jpeg"), file), latitude, longitude).execute();
            if (response.isSuccessful() && response.body() != null) {
                answer = response.body();
                scanId = answer.get("id").getAsLong();
            }
        } catch (Exception e) {
            Log.e("ImageUploadJob", "upload failed: " + file, e);
        }
        LabelScan scan = AppHolder.labelScanDao().queryBuilder()
                .where(LabelScanDao.Properties.Image_id.eq("file://" + file.getAbsolutePath())).unique();
        if (scan != null) {
            scan.setId(scanId);
            scan.setUpload_status(scanId != null ? UploadStatus.Completed : UploadStatus.Failed);
            if (answer != null && answer.has("match_status")) {
                scan.setMatch_status(MatchStatus.valueOf(answer.get("match_status").getAsString()));
            }
            if (answer != null && answer.has("vintage")) {
                VintageBackend vintage = LocaleUtils.getGson().fromJson(answer.get("vintage"), VintageBackend.class);
                SearchResultMapper.saveVintage(vintage, false);
                scan.setVintage_id(vintage.getId());
                UserVintage userVintage = AppHolder.userVintageDao().queryBuilder()
                        .where(UserVintageDao.Properties.Local_label_id.eq(scan.getLocal_id())).unique();
                if (userVintage != null) {
                    userVintage.setVintage_id(vintage.getId());
                    AppHolder.userVintageDao().update(userVintage);
                }
            }
            AppHolder.labelScanDao().update(scan);
            // posted from the main thread, where its subscribers take it
            LabelScanEvent event = new LabelScanEvent(Collections.singletonList(scan));
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(event));
        }
    }
}
