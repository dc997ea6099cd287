/*
 * Reacts to scrolling of the presentation pages in two ways. It hides the next button once the
 * last page is visible enough. It also tracks each visible-enough page once, recording tracked
 * positions in the activity's items collection so later scrolls skip them.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.activities.IxdaTixPresentationActivity;
import com.soltator.views.KenBurnsButton;

public final class IxdaTixScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager manager;

    public final IxdaTixPresentationActivity activity;

    public IxdaTixScrollListener(IxdaTixPresentationActivity ixdaTixPresentationActivity, LinearLayoutManager linearLayoutManager) {
        this.activity = ixdaTixPresentationActivity;
        this.manager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisiblePosition = this.manager.findLastVisibleItemPosition();
        // The button is set to 8, View.GONE, and nothing here makes it visible again.
        if (lastVisiblePosition == this.activity.adapter.getItemCount() - 1 && this.activity.isItemVisibleEnough(lastVisiblePosition)) {
            ((KenBurnsButton) this.activity.binding.nextButton).setVisibility(8);
        }
        IxdaTixPresentationActivity ixdaTixPresentationActivity = this.activity;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ((RecyclerView) ixdaTixPresentationActivity.binding.recyclerView).getLayoutManager();
        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        // Track each page once, when it first becomes visible enough.
        if (firstVisible >= 0 && !ixdaTixPresentationActivity.items.contains(lastVisible)) {
            // The whole loop is skipped once the last visible position is already tracked, and a
            // firstVisible of -1 (RecyclerView.NO_POSITION) means nothing is laid out. Example:
            // with pages 2 to 4 visible, page 2 tracked, and pages 3 and 4 visible enough, pages 3
            // and 4 get tracked and added.
            for (int position = firstVisible; position <= lastVisible; position++) {
                if (!ixdaTixPresentationActivity.items.contains(position) && ixdaTixPresentationActivity.isItemVisibleEnough(position)) {
                    ixdaTixPresentationActivity.trackSignupPage(position);
                    ixdaTixPresentationActivity.items.add(Integer.valueOf(position));
                }
            }
        }
    }
}
