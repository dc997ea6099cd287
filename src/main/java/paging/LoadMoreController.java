package paging;

import java.util.concurrent.atomic.AtomicBoolean;

/** Loads a list's pages; the first page is loaded once, on the first "load more". */
public abstract class LoadMoreController {
    public final AtomicBoolean firstLoad = new AtomicBoolean(true);

    public abstract void loadPage(int page);
}
