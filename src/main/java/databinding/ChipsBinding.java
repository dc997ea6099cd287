package databinding;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

/** View binding of a chip group standing alone (the review screen's tab chips). */
public final class ChipsBinding {
    public final ChipGroup chipGroup;

    private ChipsBinding(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    public static ChipsBinding bind(View view) {
        return new ChipsBinding((ChipGroup) view);
    }

    public View getRoot() {
        return chipGroup;
    }
}
