package common;

import com.soltator.databasemanager.models.LabelScan;
import com.soltator.restmanager.models.VintageBackend;

/** Small conversions the click handlers share. */
public final class Converters {
    private Converters() {
    }

    /** A link without a scheme is opened over https. */
    public static String toUrl(String link) {
        return link == null || link.contains("://") ? link : "https://" + link;
    }

    /** The label scan a vintage stands for when the list entry has no photo of its own. */
    public static LabelScan toLabelScan(VintageBackend vintage) {
        LabelScan labelScan = new LabelScan();
        labelScan.setVintage_id(vintage.getId());
        labelScan.setImage_id(vintage.image != null ? vintage.image.getLocation() : vintage.getImage_id());
        return labelScan;
    }
}
