/*
 * Persists a captured photo as a wine image and a label scan for the current user, then, by scan
 * type, a quick compare or a user vintage row referring to that label scan. It then starts text
 * recognition on the file when the client_ocr_source setting is enabled and reports the outcome as
 * an OcrResultEvent, with null text on failure or when recognition is off, and finally posts a
 * ScanImageSavedEvent. Both events carry the value returned by the last insert.
 */
package app.camera;

import android.net.Uri;
import android.util.Log;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.QuickCompare;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.WineImage;
import com.soltator.jsonModels.Mode;

import java.io.File;
import java.util.Date;
import java.util.Objects;

import app.orders.ui.AppConfig;
import app.orders.ui.StylesTabAdapter;
import app.orders.ui.TextRecognitionHelper;

import app.events.OcrResultEvent;
import app.events.ScanImageSavedEvent;
import app.events.UserVintageCreatedEvent;

import database.AppHolder;
import org.greenrobot.eventbus.EventBus;
import xb.e_2;

public final class ScanImageSaver {

    /**
     * Any scan type other than QUICK_COMPARE and SINGLE returns once the wine image and label scan
     * are stored, posting no event.
     */
    public static void save(final File file, final ScanType scanType, final Mode mode) {
        WineImage createdWineImage = new WineImage();
        createdWineImage.setLocation("file://"+file.getAbsolutePath());
        // location keeps the absolute file path, while the large variation points at the same file
        // name under the storage path.
        createdWineImage.setVariation_large(Uri.parse("file://"+ StylesTabAdapter.storagePath()+file.getName()));
        AppHolder.wineImageDao().insert(createdWineImage);

        final LabelScan userLabel = new LabelScan();
        userLabel.setUser_id(CoreApplication.getCurrentUserId());
        // The label scan refers to its image by the location string; both rows created below read
        // its local id, so it is stored first.
        userLabel.setImage_id(createdWineImage.getLocation());
        AppHolder.labelScanDao().insertOrReplace(userLabel);

        // Set by exactly one of the two inserts below and carried by every event posted
        // afterwards.
        final long localLabelIdentifier;
        if (scanType == ScanType.QUICK_COMPARE) {
            QuickCompare quickCompare = new QuickCompare(null, null, userLabel.getLocal_id(), new Date());
            localLabelIdentifier = AppHolder.quickCompareDao().insert(quickCompare);
        } else {
            if (scanType != ScanType.SINGLE) {
                return;
            }
            final UserVintage userVintage = new UserVintage();
            userVintage.setUser_id(CoreApplication.getCurrentUserId());
            userVintage.setCreated_at(new Date());
            userVintage.setScanned_at(new Date());
            userVintage.setLocal_label_id(userLabel.getLocal_id());
            localLabelIdentifier = AppHolder.userVintageDao().insert(userVintage);
            // Only single scans announce the new user vintage, by its local id.
            final UserVintageCreatedEvent photoTakenEvent = new UserVintageCreatedEvent(userVintage.getLocal_id());
            EventBus.getDefault().post(photoTakenEvent);
        }

        try {

            final AppConfig configuration = AppConfig.getInstance();
            // Any value other than the empty string, null included, counts as enabled.
            boolean isOcrEnabled = !"".equals(configuration.getStringValue("client_ocr_source"));
            if (isOcrEnabled) {

                e_2.a().b("GoogleVisionHelper");
                TextRecognitionHelper.recognize(CoreApplication.appContext, Uri.fromFile(file), new TextRecognitionHelper.Callback() {
                    @Override
                    public void onSuccess(String text) {
                        OcrResultEvent event = new OcrResultEvent(file, localLabelIdentifier, scanType, text);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        Objects.toString(exception);
                        e_2.a().c(exception);

                        OcrResultEvent event = new OcrResultEvent(file, localLabelIdentifier, scanType, null);
                        EventBus.getDefault().post(event);
                    }
                });

            } else {
                e_2.a().c(new Throwable("Google Vision tweak is off"));

                // Fire the Event
                OcrResultEvent event = new OcrResultEvent(file, localLabelIdentifier, scanType, null);
                EventBus.getDefault().post(event);
            }
        } catch (Exception e1) {
            Log.e("ImageSaver", "Exception: " + e1);
            e_2.a().c(e1);

            OcrResultEvent event0 = new OcrResultEvent(file, localLabelIdentifier, scanType, null);
            EventBus.getDefault().post(event0);
        }

        // Fire the saved scan image event
        ScanImageSavedEvent saveScanImageEvent = new ScanImageSavedEvent(localLabelIdentifier, file);
        EventBus.getDefault().post(saveScanImageEvent);
    }

}
