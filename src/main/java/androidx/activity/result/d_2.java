package androidx.activity.result;

import com.soltator.databasemanager.models.Vintage;

import h20.e_2;
import m20.k_2;

/** The app's query helper that R8 moved here. */
public final class d_2 {
    private d_2() {
    }

    /** The condition "property = the vintage's id". */
    public static k_2.b_2 n(Vintage vintage, e_2 vintageIdProperty) {
        return vintageIdProperty.a(vintage.getId());
    }
}
