package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/** R8-merged click listener of the app's own code; kind 6 scrolls a list smoothly to the item after the first visible one. */
public final class ScrollToPositionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final LinearLayoutManager layoutManager;
    public final LinearSmoothScroller scroller;

    public ScrollToPositionListener(int kind, Object target, LinearLayoutManager layoutManager, LinearSmoothScroller scroller) {
        this.kind = kind;
        this.target = target;
        this.layoutManager = layoutManager;
        this.scroller = scroller;
    }

    @Override
    public void onClick(View view) {
        scroller.setTargetPosition(layoutManager.findFirstVisibleItemPosition() + 1);
        layoutManager.startSmoothScroll(scroller);
    }
}
