package jobs;

import android.util.Log;

import com.google.gson.JsonObject;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.LabelScanDao;
import com.soltator.databasemanager.othermodels.UploadStatus;

import java.io.File;

import database.AppHolder;
import locale.LocaleUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Uploads a scanned label photo with where it was taken, then marks the label scan stored for the
 * photo: Completed with the backend's scan id, or Failed when the upload did not go through.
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
        try {
            Response<JsonObject> response = LocaleUtils.getApi()
                    .uploadLabelScan(RequestBody.create(MediaType.get("image/jpeg"), file), latitude, longitude).execute();
            if (response.isSuccessful() && response.body() != null) {
                scanId = response.body().get("id").getAsLong();
            }
        } catch (Exception e) {
            Log.e("ImageUploadJob", "upload failed: " + file, e);
        }
        LabelScan scan = AppHolder.labelScanDao().queryBuilder()
                .where(LabelScanDao.Properties.Image_id.eq("file://" + file.getAbsolutePath())).unique();
        if (scan != null) {
            scan.setId(scanId);
            scan.setUpload_status(scanId != null ? UploadStatus.Completed : UploadStatus.Failed);
            AppHolder.labelScanDao().update(scan);
        }
    }
}
