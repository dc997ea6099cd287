/*
 * Builds a market band of wines matched to one style, grape or region the current user has shown
 * interest in. loadItems blocks on the network: it fetches and caches the user's preference
 * profile, picks one matching preference at random and asks the subclass for its name through
 * getSubjectName. It then runs an explore query filtered to that object and hands a
 * VintageListAdapter to the callback. The fields objectId, itemName, grapeDeepdive and ratingBased
 * are written by that load and read later by getTitle and by subclasses, so they hold meaningful
 * values only after a load has got that far.
 */
package app.market.sections;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import sections.BaseItemSection;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Source;
import com.soltator.databasemanager.models.TypeOf;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.jsonModels.GrapeFilter;
import com.soltator.marketsection.R;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.UserWinePreferenceBackend;
import com.soltator.restmanager.models.WinePreferenceProfileBackend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.Analytics;
import core.ExploreFilters;
import app.orders.ui.PageSource;
import app.orders.ui.SearchResultMapper;
import core.WinePreferenceCache;
import app.orders.ui.WineResultsUtil;
import app.ui2.VintageListAdapter;
import host.SectionHost;
import retrofit2.Response;
import callbacks.LoadCallback;
import viewtypes.ItemViewType;
import bands.RecyclerBand;
import cache.VintageCache;
import locale.LocaleUtils;

public abstract class AbstractTastePreferenceSection extends BaseItemSection<VintageListAdapter> {
  public final FragmentActivity activity;
  public final PreferenceType preferenceType;
  /**
   * Id of the chosen preference object, set in loadItems before getSubjectName runs, since
   * subclasses resolve the name from it.
   */
  public long objectId;
  public String itemName;
  /**
   * Fetched only for GRAPE sections, and left unchanged when that request fails.
   */
  public GrapeDeepdive grapeDeepdive;
  /**
   * True when the chosen preference came from ratings or was declared; getTitle uses it to pick
   * the title wording.
   */
  public boolean ratingBased;

  public AbstractTastePreferenceSection(SectionHost env, FragmentActivity activity, PreferenceType preferenceType) {
    super(env);
    this.activity = activity;
    this.preferenceType = preferenceType;
  }

  @Override
  public String getAnalyticsName() {
    // For example GRAPE yields "Best of the grape you like"; the same string becomes the adapter
    // title.
    return "Best of the " + preferenceType.key + " you like";
  }

  @Override
  public ItemViewType getSectionType() {
    switch (preferenceType) {
      case STYLE:
        return ItemViewType.STYLE_TASTE_PREFERENCE;
      case GRAPE:
        return ItemViewType.GRAPE_TASTE_PREFERENCE;
      case REGION:
        return ItemViewType.REGION_TASTE_PREFERENCE;
      default:
        return ItemViewType.STYLE_TASTE_PREFERENCE;
    }
  }

  @Override
  public synchronized void loadItems(LoadCallback callback) throws IOException {
    // This first request sits outside the try block, so an IOException from it propagates to the
    // caller instead of ending in onError.
    Response<WinePreferenceProfileBackend> response = LocaleUtils.getInstance().getApi().getWinePreferenceProfile(CoreApplication.getCurrentUserId()).execute();

    if (response.isSuccessful()) {
      WinePreferenceProfileBackend preferenceProfile = response.body();

      try {
        // The profile is cached before filtering, so it is stored even when no preference matches
        // this section's type.
        WinePreferenceCache.store(CoreApplication.getCurrentUserId(), response.body());

        if (preferenceProfile.interested != null && !preferenceProfile.interested.isEmpty()) {
          List<UserWinePreferenceBackend> list = new ArrayList<>();

          for (UserWinePreferenceBackend preferenceBackend : preferenceProfile.interested) {
            // Keeps only preferences of this section's object type; a GRAPE section facing 3 grape
            // and 2 style interests keeps the 3 grapes.
            if (preferenceType.objectType.equals(preferenceBackend.objectTypeId)) {
              list.add(preferenceBackend);
            }
          }

          if (!list.isEmpty()) {
            // pick one of the matching preferences at random
            Collections.shuffle(list);
            UserWinePreferenceBackend preferenceBackend = list.get(0);
            objectId = preferenceBackend.objectId;

            // The grape details feed the subclass's colour scheme; a failed request leaves
            // grapeDeepdive as it was.
            if (PreferenceType.GRAPE.equals(preferenceType)) {
              Response<GrapeDeepdive> r = LocaleUtils.getInstance().getApi().getGrape(objectId).execute();
              if (r.isSuccessful()) {
                grapeDeepdive = r.body();
              }
            }
            // Must come after objectId is assigned, because the subclass looks the name up by that
            // id.
            itemName = getSubjectName();
            ratingBased = Source.RATINGS.equals(preferenceBackend.source) || TypeOf.DECLARED.equals(preferenceBackend.typeOf);
            // Only the argument slot matching the preference type gets the id as a one-element
            // list, and the others stay null. GRAPE sections also pass the varietal grape filter,
            // and the user's saved state preference is passed along.
            Response<ExploreResult> result = LocaleUtils.getInstance().getApi().exploreUWPP(
                PreferenceType.STYLE.equals(preferenceType) ? Collections.singletonList(objectId) : null,
                null, null,
                PreferenceType.GRAPE.equals(preferenceType) ? Collections.singletonList(objectId) : null, null,
                PreferenceType.REGION.equals(preferenceType) ? Collections.singletonList(objectId) : null, null,
                null, null, null, null, null, ExploreFilters.getFilters(),
                CoreApplication.instance.getSharedPref().getString("pref_key_state", null), null, null,
                null, null, null, null, null, null, null, null, 0, null, null,
                PreferenceType.GRAPE.equals(preferenceType) ? GrapeFilter.VARIETAL : null, false, null, null, false,
                null, null, null, true, true, null).execute();

            if (result.isSuccessful()) {
              ExploreResult res = result.body();
              if (res != null) {
                List<Vintage> vintageList = SearchResultMapper.toVintages(WineResultsUtil.toResultsPage(res, true).vintages);

                // A single result counts as none: the band needs at least two vintages, otherwise
                // the flow falls through to onError.
                if (vintageList.size() > 1) {
                  adapter = new VintageListAdapter(activity, PageSource.MARKET_TASTE_PREFERENCE, false, getSectionType());
                  adapter.setVintages(vintageList);
                  adapter.showHeader = true;
                  adapter.position = getPosition();
                  adapter.title = getAnalyticsName();
                  VintageCache.store(vintageList);
                  callback.onLoaded(adapter);
                  return;
                }
              }
            }
          }
        }
      } catch (Exception e) {
        // Any failure inside the try, such as a null profile body, is only logged and then
        // reported through onError below.
        Log.e("s0", "Exception", e);
      }
    }

    // Reached on every path that did not return after onLoaded: a failed response, no matching
    // preference, or too few vintages.
    callback.onError();
  }

  @Override
  public RecyclerBand.BandViewHolder onCreateViewHolder(ViewGroup parent) {
    RecyclerBand.BandViewHolder holder = super.onCreateViewHolder(parent);
    // Fires a show event each time a holder is created, tagged with the band name, its position
    // and a fixed layout label.
    Analytics.getInstance().track(Analytics.AnalyticsEvent.MARKET_SHOW_BAND, "Band type", getAnalyticsName(),
        "Position of the band", getPosition(), "Layout", "Perfect Bottles");
    return holder;
  }

  /**
   * Called from loadItems after objectId is set; must return the display name for that object.
   */
  public abstract String getSubjectName();

  @Override
  public String getTitle() {
    // itemName is filled into either wording, and before a load it is still null.
    if (ratingBased) {
      return activity.getString(R.string.because_you_like_wine, itemName);
    } else {
      return activity.getString(R.string.taste_preference_interested, itemName);
    }
  }

  /**
   * Ties each section kind to the key used in its analytics name and to the object type matched
   * against profile preferences.
   */
  public enum PreferenceType {
    STYLE("style", ObjectTypeId.STYLE),
    GRAPE("grape", ObjectTypeId.GRAPE),
    REGION("region", ObjectTypeId.REGION);
    public final String key;
    public final ObjectTypeId objectType;

    PreferenceType(String key, ObjectTypeId objectType) {
      this.key = key;
      this.objectType = objectType;
    }
  }
}
