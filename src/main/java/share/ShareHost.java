package share;

import helpers.OptionsPresenter;

/** A screen that shares the app. */
public interface ShareHost {
    OptionsPresenter getPresenter();
}
