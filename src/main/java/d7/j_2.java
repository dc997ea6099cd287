package d7;

import androidx.appcompat.app.AppCompatActivity;

import app.orders.ui.ActivityLauncher;
import app.orders.ui.PageSource;
import app.search.SearchResultHolder;
import searchlist.SearchListItem;

/** R8-merged load listener of the app's own code; kind 2: a search result's details are there, so its wine page opens. */
public final class j_2 implements SearchListItem.LoadListener {
    public final int kind;
    public final Object target;
    public final SearchListItem item;
    public final SearchResultHolder holder;

    public j_2(int kind, Object target, SearchListItem item, SearchResultHolder holder) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onLoaded(boolean fetched) {
        ActivityLauncher launcher = new ActivityLauncher((AppCompatActivity) holder.itemView.getContext());
        launcher.setVintageId(item.getId());
        launcher.sharedElement = holder.thumbnail;
        launcher.pageSource = PageSource.GLOBAL_SEARCH;
        launcher.launch();
    }
}
