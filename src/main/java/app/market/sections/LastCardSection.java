/*
 * Closing card for the market list: it reports itself loaded at once, records an impression each
 * time it is bound and hands taps on its button to a click dispatcher.
 */
package app.market.sections;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.clicks.ClickDispatcher;
import app.ixdatix.ui.MarketSection;

import com.soltator.marketsection.R;

import java.io.IOException;

import host.SectionHost;
import callbacks.LoadCallback;
import viewtypes.ItemViewType;

public final class LastCardSection extends MarketSection {

  public static final int VIEW_TYPE = 0;

  public LastCardSection(SectionHost env) {
    super(env);
  }

  @Override
  public ItemViewType getSectionType() {
    return ItemViewType.LAST_CARD;
  }

  @Override
  public synchronized void loadItems(LoadCallback callback) throws IOException {
    // A bare placeholder object lets the section report itself loaded without fetching anything.
    callback.onLoaded(new Object());
  }

  @Override
  public void bindViewHolder(@NonNull ViewHolder viewHolder, int position) {
    LastCardHolder holder = (LastCardHolder) viewHolder;
    // The cast fails fast if a holder of another type is bound, and the impression is tracked on
    // every bind, not once.
    trackImpression(getPosition());
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    LastCardHolder holder = new LastCardHolder(inflate(parent, R.layout.market_last_card));
    // Taps are handed to a dispatcher along with the holder and a fixed action code.
    holder.showMeButton.setOnClickListener(new ClickDispatcher(holder, 23));
    return holder;
  }

  @Override
  public String getAnalyticsName() {
    return "WE search";
  }

  public static final class LastCardHolder extends ViewHolder {
    public View showMeButton;

    public LastCardHolder(@NonNull View itemView) {
      super(itemView);
      showMeButton = itemView.findViewById(R.id.show_me);
    }
  }
}
