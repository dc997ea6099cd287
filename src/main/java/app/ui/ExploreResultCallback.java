package app.ui;

import com.soltator.marketsection.activities.PageDetailBaseActivity;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.MatchBackend;

import d30.a0_2;
import d30.b_2;
import d30.d_2;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExploreResultCallback implements d_2<ExploreResult> {
    public final PageDetailBaseActivity activity;

    public ExploreResultCallback(PageDetailBaseActivity pageDetailBaseActivity) {
        this.activity = pageDetailBaseActivity;
    }

    /**
     * Failures are ignored and nothing is shown.
     */
    @Override
    public final void d(b_2<ExploreResult> call, Throwable th2) {
    }

    @Override
    public final void e(b_2<ExploreResult> call, a0_2<ExploreResult> response) {
        ExploreResult body;
        List<MatchBackend> list;
        // Work is dispatched only for a successful response whose body has a non-empty matches
        // list; otherwise nothing happens.
        if (response.a() && (body = response.b) != null && (list = body.matches) != null && !list.isEmpty()) {
            // The body is handled off the main thread, on a fresh single-thread executor.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new app.dispatch4.DispatchTask(12, this, body));
            executor.shutdown();
        }
    }
}
