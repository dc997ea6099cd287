package articles;

import com.soltator.viewModels.EditorialArticleViewModel;

import state.LoadState;

/** When an article asked for by id comes back unusable: the load ends as failed. */
public final class ArticleNotFoundListener implements EditorialArticleViewModel.FallbackListener {
    private final EditorialArticleViewModel model;

    public ArticleNotFoundListener(EditorialArticleViewModel model) {
        this.model = model;
    }

    @Override
    public void onFallback() {
        model.loadStateLiveData.postValue(LoadState.FAILED);
    }
}
