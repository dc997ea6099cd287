package decoration;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A divider between the rows of a vertical list. */
public final class ListDividerDecoration extends DividerItemDecoration {
    public ListDividerDecoration(Context context) {
        super(context, VERTICAL);
    }

    public void setDivider(Drawable divider) {
        setDrawable(divider);
    }
}
