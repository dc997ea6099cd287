/*
 * A row shown while more content loads; each time it is bound it notifies its owner through a
 * success callback.
 */
package app.market.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ixdatix.ui.MarketSection;

import search.SearchResultsAdapter;
import com.soltator.marketsection.R;
import callbacks.SuccessCallback;
import viewtypes.ItemViewType;

public final class LoadingSection extends MarketSection {
  /**
   * Invoked on every bind, so it can fire more than once if the row is rebound.
   */
  public SuccessCallback callback;

  public LoadingSection(SearchResultsAdapter env, SuccessCallback callback) {
    super(env);
    this.callback = callback;
  }

  @Override
  public ItemViewType getSectionType() {
    return ItemViewType.LOADING;
  }

  @Override
  public void bindViewHolder(@NonNull ViewHolder viewHolder, int position) {
    LoadingHolder holder = (LoadingHolder) viewHolder;
    // The cast only checks the holder type; the notification happens each time the row is bound
    // for display.
    callback.onSuccess();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_loading, parent,
        false);
    return new LoadingHolder(view);
  }

  @Override
  public String getAnalyticsName() {
    // This row has no analytics name.
    return null;
  }

  public static final class LoadingHolder extends ViewHolder {
    public LoadingHolder(@NonNull View itemView) {
      super(itemView);
    }
  }
}
