package paging;

import androidx.paging.PagedList;

/** Paging 2's PagedList settings under the code's name. */
public final class PageList {
    private PageList() {
    }

    /** A PagedList.Config: page size, prefetch distance, first load size, placeholders. */
    public static final class Settings {
        public final PagedList.Config config;

        public Settings(int pageSize, int prefetchDistance, int initialLoadSize, boolean placeholders) {
            config = new PagedList.Config.Builder().setPageSize(pageSize).setPrefetchDistance(prefetchDistance)
                    .setInitialLoadSizeHint(initialLoadSize).setEnablePlaceholders(placeholders).build();
        }
    }
}
