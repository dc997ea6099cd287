package app.ui;

import com.soltator.viewModels.EditorialArticleViewModel;

import state.LoadState;

/**
 * R8-merged lambdas of the app that capture one owner: for an editorial article, an unusable one ends its load as failed;
 * for a club preview, a price picked on the price picker is the preview's new option.
 */
public final class OptionsContinueListener implements EditorialArticleViewModel.FallbackListener, app.ui.listeners.IxdaTixHelper.PositionCallback {
    public final Object owner;

    public OptionsContinueListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onFallback() {
        ((EditorialArticleViewModel) owner).loadStateLiveData.postValue(LoadState.FAILED);
    }

    @Override
    public void onPositionSelected(int position) {
        ((app.ui.listeners.IxdaTixHelper.PositionCallback) owner).onPositionSelected(position);
    }
}
