/*
 * Taste preference band for grapes: it resolves the grape's name from the local database and picks
 * its bubble colour scheme from grape details fetched during loading.
 */
package app.market.sections;

import androidx.fragment.app.FragmentActivity;

import com.soltator.databasemanager.models.Grape;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;
import com.soltator.views.BubblesTextureView;

import host.SectionHost;
import database.AppHolder;

public final class GrapeTastePreferenceSection extends AbstractTastePreferenceSection {
  public GrapeTastePreferenceSection(SectionHost env, FragmentActivity activity) {
    super(env, activity, PreferenceType.GRAPE);
  }

  @Override
  public String getSubjectName() {
    Grape grape = AppHolder.getGrapeDao().load(objectId);
    // A grape missing from the local database gives an empty name rather than null.
    return grape != null ? grape.getName() : "";
  }

  @Override
  public BubblesTextureView.Scheme getColorScheme() {
    GrapeDeepdive grapeDeepdive = this.grapeDeepdive;
    // Reads the field once into a local. Without details, for example before loading or after a
    // failed fetch, RUBY is used.
    if (grapeDeepdive != null) {
      // scheme picked by the grape's color code
      switch (grapeDeepdive.color) {
        case 2:
          return BubblesTextureView.Scheme.CASH;
        case 3:
        case 4:
          return BubblesTextureView.Scheme.RUBY;
        case 5:
          return BubblesTextureView.Scheme.CASETTA;
        default:
          return BubblesTextureView.Scheme.GOLDEN;
      }
    }
    return BubblesTextureView.Scheme.RUBY;
  }
}
