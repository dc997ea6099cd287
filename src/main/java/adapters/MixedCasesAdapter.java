package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.restmanager.jsonModels.MixedCase;
import com.soltator.restmanager.jsonModels.MixedContent;

import java.util.ArrayList;
import java.util.List;

/** The market's mixed cases: their rows and the bottles a case shows. */
public final class MixedCasesAdapter {
    private MixedCasesAdapter() {
    }

    /** One entry a bottle: the vintage id of each content, repeated by its quantity. */
    public static List<Long> createBottles(MixedCase mixedCase) {
        List<Long> bottles = new ArrayList<>();
        if (mixedCase.contents != null) {
            for (MixedContent content : mixedCase.contents) {
                for (int i = 0; i < content.quantity; i++) {
                    bottles.add(content.item != null && content.item.price != null ? content.item.price.vintage_id : 0L);
                }
            }
        }
        return bottles;
    }

    public static final class MixedCaseHolder extends RecyclerView.ViewHolder {
        public MixedCaseHolder(View itemView) {
            super(itemView);
        }
    }
}
