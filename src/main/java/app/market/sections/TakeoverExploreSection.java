/*
 * Takeover section filled from an explore URL. loadExplore stores the query and headline, then
 * blocks on the explore request. It saves each matched vintage locally and reads it back from the
 * database, loads prices and caches the vintages, then hands a VintageListAdapter wrapped in a
 * SectionResult to the callback.
 */
package app.market.sections;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.orders.ui.PageSource;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import app.ui2.VintageListAdapter;
import callbacks.LoadCallback;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.MatchBackend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import host.SectionHost;
import retrofit2.Response;
import viewtypes.ItemViewType;
import locale.LocaleUtils;
import cache.VintageCache;
import database.AppHolder;

public final class TakeoverExploreSection extends BaseTakeoverSection {
  public String query;
  public String headline;

  public TakeoverExploreSection(SectionHost env, FragmentActivity activity) {
    super(env, activity);
  }

  @Override
  public ItemViewType getSectionType() {
    return ItemViewType.TAKE_OVER_EXPLORE;
  }

  @Override
  public void release() {

  }

  @Override
  public String getHeadline(String currency) {
    // The currency argument is ignored; this returns the headline given to loadExplore, or null
    // before loadExplore has run.
    return headline;
  }

  @Override
  public String getQuery() {
    return query;
  }

  @Override
  public PageSource getPageSource() {
    return PageSource.MARKET_TAKEOVER_EXPLORE;
  }

  public void loadExplore(Uri uri, String query, String headline, LoadCallback callback) throws IOException {
    // Stored before the request, so getQuery and getHeadline return the new values even if the
    // load fails.
    this.query = query;
    this.headline = headline;
    Response<ExploreResult> response = LocaleUtils.getInstance().getApi()
        .explore(uri.toString(), 20)
        .execute();

    // A failed request or zero matches ends in onError; the return below keeps a success from also
    // reporting an error.
    if (response.isSuccessful()) {
      ExploreResult result = response.body();

      if (result != null && result.records_matched > 0) {
        ArrayList<Vintage> vintages = new ArrayList<>();
        Vintage vintage;

        for (MatchBackend matchBackend : result.matches) {
          // Each vintage is saved first and then read back by id, so the list holds the stored
          // database entity rather than the network model.
          SearchResultMapper.saveVintage(matchBackend.vintage, false);
          vintage = AppHolder.getVintageDao().load(matchBackend.vintage.getId());
          vintages.add(vintage);
        }
        List<Long> ids = new ArrayList<>();

        for (Vintage v : vintages) {
          ids.add(v.getId());
        }
        // Prices are requested for all collected ids in one call once the list is built.
        WineResultsUtil.loadPrices(ids);
        VintageCache.store(vintages);

        VintageListAdapter adapter = new VintageListAdapter(activity, PageSource.MARKET_TAKEOVER_EXPLORE, false, getSectionType());
        adapter.setVintages(vintages);
        adapter.title = getAnalyticsName();
        adapter.showHeader = true;
        adapter.position = getPosition();
        // The second SectionResult argument is left null.
        callback.onLoaded(new SectionResult(adapter, null));
        return;
      }
    }
    callback.onError();
  }

  @Override
  public String getAnalyticsName() {
    return "Takeover Explore";
  }
}
