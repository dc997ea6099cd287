/*
 * Adds a fixed gap of 8dp below each list item, converted once to pixels for the screen.
 */
package decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts a gap of 8dp under every card of a list. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingDecoration(Context context) {
        // For example, at density 2.75 the gap is 8 × 2.75 = 22 pixels.
        spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView zeroes the rect before this call, so the other three sides stay at 0.
        outRect.bottom = spacing;
    }
}
