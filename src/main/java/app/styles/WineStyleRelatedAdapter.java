/*
 * Keeps the related styles to show and the context for building their rows, plus a holder that
 * only wraps a row view.
 */
package app.styles;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.WineStyleRelated;

import java.util.ArrayList;
import java.util.List;

/** The styles related to a wine style; a row opens that style's page. */
public class WineStyleRelatedAdapter {
    public final Context context;
    /**
     * Starts empty and, being final, is filled or cleared in place rather than replaced.
     */
    public final List<WineStyleRelated> items = new ArrayList<>();

    public WineStyleRelatedAdapter(Context context) {
        this.context = context;
    }

    public static class WineStyleRelatedHolder extends RecyclerView.ViewHolder {
        public WineStyleRelatedHolder(View itemView) {
            super(itemView);
        }
    }
}
