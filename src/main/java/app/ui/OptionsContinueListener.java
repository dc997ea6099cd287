package app.ui;

import com.soltator.viewModels.EditorialArticleViewModel;

import state.LoadState;

/** R8-merged lambdas of the app that capture one owner: for an editorial article, an unusable one ends its load as failed. */
public final class OptionsContinueListener implements EditorialArticleViewModel.FallbackListener {
    public final Object owner;

    public OptionsContinueListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onFallback() {
        ((EditorialArticleViewModel) owner).loadStateLiveData.postValue(LoadState.FAILED);
    }
}
