package app.market.sections;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.clicks.ClickDispatcher;
import sections.BaseSection;

import com.soltator.marketsection.R;

import java.io.IOException;

import env.Environment;
import callbacks.ResultCallback;
import viewtypes.ItemViewType;

/**
 * Placeholder card whose content comes entirely from its layout, so no data is fetched for it.
 */
public final class LastCardSection extends BaseSection {

  public static final int VIEW_TYPE = 0;

  public LastCardSection(Environment env) {
    super(env);
  }

  @Override
  public ItemViewType getViewType() {
    return ItemViewType.LAST_CARD;
  }

  @Override
  public synchronized void load(ResultCallback callback) throws IOException {
    // Completes at once with a placeholder object; binding never reads the item, so no network is
    // needed.
    callback.onLoaded(new Object());
  }

  @Override
  public void bindViewHolder(@NonNull ViewHolder viewHolder, int position) {
    LastCardHolder holder = (LastCardHolder) viewHolder;
    // Tracks by the section's position, not the adapter position passed in.
    trackItem(getPosition());
  }

  @Override
  public ViewHolder createViewHolder(ViewGroup parent) {
    LastCardHolder holder = new LastCardHolder(inflate(parent, R.layout.market_last_card));
    // Set once when the holder is created, so recycled holders keep the listener.
    holder.showMeButton.setOnClickListener(new ClickDispatcher(holder, 23));
    return holder;
  }

  @Override
  public String getName() {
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
