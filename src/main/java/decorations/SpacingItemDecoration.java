/*
 * Adds a gap below each list item, with the size given in dp and converted once to pixels.
 */
package decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space (in dp) below each row of a list. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    final int spacePx;

    public SpacingItemDecoration(Context context, int spaceDp) {
        // For example, 12dp at density 1.5 gives 18 pixels, and 5dp at 1.5 gives 7.5, rounded to
        // 8.
        spacePx = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets the gap too, since every item is given the same offset.
        outRect.bottom = spacePx;
    }
}
