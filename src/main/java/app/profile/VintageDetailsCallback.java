/*
 * Retrofit callback for one search result's vintage request. Either way the host's progress view
 * is hidden first. Only a successful response with a body is written to the vintage DAO, replacing
 * any stored copy, and then the listener gets onLoaded(true). An error status, an empty body or a
 * failed call only hides the progress view, and the listener is never told.
 */
package app.profile;

import com.soltator.restmanager.models.VintageBackend;

import database.AppHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import searchlist.SearchListItem;

/** A search result's vintage details: stored, then the result is told they are there. */
public final class VintageDetailsCallback implements Callback<VintageBackend> {
    public final SearchAllSoltatorFragment fragment;
    public final SearchListItem.LoadListener listener;

    public VintageDetailsCallback(SearchAllSoltatorFragment fragment, SearchListItem.LoadListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<VintageBackend> call, Response<VintageBackend> response) {
        com.soltator.views.AnimationUtils.hideView(fragment.host.getProgressView());
        // Both checks are needed because a successful status can still carry no body, and
        // insertOrReplace must not get null.
        if (response.isSuccessful() && response.body() != null) {
            AppHolder.getVintageDao().insertOrReplace(response.body());
            listener.onLoaded(true);
        }
    }

    /**
     * Network or parse failure: the spinner is hidden so it does not stay up, and the result row
     * keeps waiting.
     */
    @Override
    public void onFailure(Call<VintageBackend> call, Throwable t) {
        com.soltator.views.AnimationUtils.hideView(fragment.host.getProgressView());
    }
}
