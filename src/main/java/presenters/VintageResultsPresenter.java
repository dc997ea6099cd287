package presenters;

import android.text.TextUtils;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.usercorrections.fragments.SearchVintageResultsFragment;

import java.util.ArrayList;
import java.util.List;

import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import locale.LocaleUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The wine correction search: the vintages found for the screen's text, a page at a time. */
public class VintageResultsPresenter {
    public static final int PAGE_SIZE = 20;
    public final SearchVintageResultsFragment fragment;
    public final List<Vintage> results = new ArrayList<>();
    /** Where the next page starts. */
    public long offset;
    /** Counts the loads, so that only the latest one's page is kept. */
    private int generation;

    public VintageResultsPresenter(SearchVintageResultsFragment fragment) {
        this.fragment = fragment;
    }

    /** Loads the screen's text again, from the first page when fromStart, else the next page. */
    public void refresh(boolean fromStart) {
        load(fragment.query, fromStart ? 0L : offset);
    }

    /** Loads the page at offset; the first page replaces what was found, and a blank text finds nothing. */
    public void load(String query, long offset) {
        final int current = ++generation;
        if (offset == 0L) {
            results.clear();
        }
        this.offset = offset;
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim())) {
            return;
        }
        LocaleUtils.getApi().explore((int) offset, PAGE_SIZE, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                CoreApplication.getLanguageCode(), null, null, null, null, null, query.trim(), null, null, false, null, null,
                null, false, null, CoreApplication.getCurrencyCode()).enqueue(new Callback<ExploreResult>() {
            @Override
            public void onResponse(Call<ExploreResult> call, Response<ExploreResult> response) {
                if (current == generation && response.isSuccessful() && response.body() != null) {
                    List<Vintage> page = SearchResultMapper.mapResults(WineResultsUtil.toResults(response.body(), false).items);
                    results.addAll(page);
                    VintageResultsPresenter.this.offset = offset + page.size();
                }
            }

            @Override
            public void onFailure(Call<ExploreResult> call, Throwable t) {
            }
        });
    }
}
