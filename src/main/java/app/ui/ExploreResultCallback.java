/*
 * Handles the explore request's result. A successful response whose body has a non-empty matches
 * list is handed to a background task; every other outcome, including onFailure, does nothing.
 */
package app.ui;

import com.soltator.marketsection.activities.PageDetailBaseActivity;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.MatchBackend;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExploreResultCallback implements Callback<ExploreResult> {
    public final PageDetailBaseActivity activity;

    public ExploreResultCallback(PageDetailBaseActivity pageDetailBaseActivity) {
        this.activity = pageDetailBaseActivity;
    }

    @Override
    public final void onFailure(Call<ExploreResult> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<ExploreResult> call, Response<ExploreResult> response) {
        ExploreResult body;
        List<MatchBackend> list;
        if (response.isSuccessful() && (body = response.body()) != null && (list = body.matches) != null && !list.isEmpty()) {
            // A new single-thread executor is created per response. Calling shutdown right after
            // execute still lets the submitted task run, then lets the thread end.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new app.dispatch4.DispatchTask(12, this, body));
            executor.shutdown();
        }
    }
}
