package app.market.sections;

import android.app.Activity;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.restmanager.jsonModels.MixedCase;
import com.soltator.restmanager.models.UserWinePreferenceBasicBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.orders.ui.Localizer;

/** The market's band of mixed cases; shown when enabled, at the position remote config gives. */
public final class MixedCasesSection {
    public boolean enabled;
    public Activity activity;
    /** The remote variables (smart ordering reads them). */
    public Localizer environment;
    /** The taste preference the cases were picked for. */
    public UserWinePreferenceBasicBackend preference;
    public final List<MixedCaseItem> items = new ArrayList<>();
    public final CaseLayout layout = new CaseLayout();

    public static final class MixedCaseItem {
        public final MixedCase mixedCase;

        public MixedCaseItem(MixedCase mixedCase) {
            this.mixedCase = mixedCase;
        }
    }

    /** The band's list: rows before the first case (leadingRows) hold no case. */
    public static final class CaseLayout {
        public int leadingRows;

        public int getDataPosition(int adapterPosition) {
            return adapterPosition - leadingRows;
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public String getName() {
        return "Mixed cases";
    }

    /** The preference's kind as tracked: style, grape or region. */
    public static String getTypeName(ObjectTypeId type) {
        return type == null ? null : type.name().toLowerCase(Locale.ROOT);
    }

    /** The tracking key of the preference's object id: style_id, grape_id or region_id. */
    public static String getTypeLabel(ObjectTypeId type) {
        return type == null ? null : getTypeName(type) + "_id";
    }
}
