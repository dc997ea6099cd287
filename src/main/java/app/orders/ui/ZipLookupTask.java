package app.orders.ui;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.fragments.InputZipCodeBottomSheetDialogFragment;
import com.soltator.viewModels.ReviewViewModel;

import database.AppHolder;
import shipping.StateLookupCallback;

/**
 * R8-merged background tasks with seven captured values, picked by mode. Mode 0: a ship-to lookup (state picker,
 * zip code sheet). Mode 2: the review screen's load, which
 * reads the user vintage, label scan and vintage named by the screen's arguments from the local database and posts
 * them with the given rating to the review model.
 */
public final class ZipLookupTask implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final int mode;

    public ZipLookupTask(Object a, Object b, Object c, Object d, Object e, Object f, int mode) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2: {
                ReviewViewModel model = (ReviewViewModel) a;
                Long userVintageId = (Long) b;
                Long labelId = (Long) c;
                Long vintageId = (Long) d;
                UserVintage userVintage = userVintageId != null ? AppHolder.getUserVintageDao().load(userVintageId) : null;
                LabelScan labelScan = labelId != null ? AppHolder.getLabelScanDao().load(labelId)
                        : userVintage != null ? userVintage.getLabelScan() : null;
                Vintage vintage = vintageId != null ? AppHolder.getVintageDao().load(vintageId)
                        : userVintage != null ? userVintage.getLocal_vintage() : null;
                model.userVintageLiveData.postValue(userVintage);
                model.labelScanLiveData.postValue(labelScan);
                model.vintageLiveData.postValue(vintage);
                model.vintageIdLiveData.postValue(vintage != null ? vintage.getId() : vintageId);
                if (e != null) {
                    model.ratingLiveData.postValue((Float) e);
                }
                model.placeLiveData.postValue(userVintage != null ? userVintage.getPlace() : null);
                model.isNewRatingLiveData.postValue(Boolean.TRUE.equals(f) || userVintage == null);
                model.reviewLoaded.postValue(userVintage != null && userVintage.getLocal_review() != null);
                model.isLoadingLiveData.postValue(false);
                return;
            }
            case 0: {
                // A ship-to lookup, as StateLookupTask does it: the field's value (a, the key b) is stored, then the
                // callback goes on (a picked state with no zip code known, a typed zip code as it is).
                String field = (String) a;
                String key = (String) b;
                CoreApplication.instance.getPreferences().edit().putString("pref_key_" + field, key).apply();
                if (f instanceof StateLookupCallback) {
                    ((StateLookupCallback) f).onResult(null);
                } else {
                    ((InputZipCodeBottomSheetDialogFragment.ZipSubmitListener.ZipLookupCallback) f).onResult(key);
                }
                return;
            }
            default:
                throw new IllegalStateException("no task " + mode);
        }
    }
}
