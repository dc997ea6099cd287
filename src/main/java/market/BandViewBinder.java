/*
 * Fills a band's view holder from values that the Callback returns when bind is called. The
 * subtitle, bubbles and image views are set to GONE when their value is null. A zero background
 * resource leaves the current background as it is.
 */
package market;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.soltator.views.BubblesTextureView;

import app.ui2.VintageListAdapter;
import bands.RecyclerBand;
import imaging.PicassoInstance;

/** Fills a band's holder from what the band tells. */
public final class BandViewBinder {
    /** What a band tells its binder. */
    public interface Callback {
        int getBackgroundRes();

        Uri getImageUri();

        Uri getLinkUri();

        String getSubtitle();

        BubblesTextureView.Scheme getScheme();

        View.OnClickListener getInfoClickListener(ImageView view);

        View.OnClickListener getShareClickListener(ImageView view);

        boolean isDismissible();

        int getSpanCount();

        String getTitle();

        int getMaxItems();

        VintageListAdapter getDataSource();
    }

    public static final class ViewHolder extends RecyclerBand.BandViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The callback is asked again on every bind, so each call reflects its current values and
     * nothing is cached.
     */
    final Callback callback;

    public BandViewBinder(Callback callback) {
        this.callback = callback;
    }

    public void bind(ViewHolder holder) {
        holder.title.setText(callback.getTitle());
        holder.subtitle.setText(callback.getSubtitle());
        holder.subtitle.setVisibility(callback.getSubtitle() == null ? View.GONE : View.VISIBLE);
        // Zero means no resource, so the view's existing background is not touched.
        if (callback.getBackgroundRes() != 0) {
            holder.itemView.setBackgroundResource(callback.getBackgroundRes());
        }
        holder.bubbles.setVisibility(callback.getScheme() == null ? View.GONE : View.VISIBLE);
        if (callback.getScheme() != null) {
            holder.bubbles.setScheme(callback.getScheme());
        }
        holder.image.setVisibility(callback.getImageUri() == null ? View.GONE : View.VISIBLE);
        if (callback.getImageUri() != null) {
            // Picasso loads the image asynchronously, and the null argument means no callback is
            // run when the load finishes.
            PicassoInstance.get().load(callback.getImageUri()).into(holder.image, null);
        }
        // bind does not read getLinkUri, isDismissible, getSpanCount, getMaxItems or either of the
        // click-listener getters.
        holder.recyclerView.setAdapter(callback.getDataSource());
    }
}
