/*
 * Builds a market band whose header holds a title, a subtitle, bubbles and an image, with a
 * sideways list below it. Subclasses supply the header by overriding the getters, which
 * onCreateViewHolder reads once per holder. bindViewHolder only attaches the row's adapter and
 * records an impression. Every getter defaults to nothing, and each piece left empty is hidden.
 */
package bands;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;
import com.soltator.views.BubblesTextureView;

import app.ixdatix.ui.MarketSection;
import app.ui2.VintageListAdapter;
import host.SectionHost;
import imaging.PicassoInstance;

/**
 * A band of a title, subtitle and image over a horizontal list; its row's item is the list's adapter. The header
 * comes from the band's getters when the holder is created.
 */
public abstract class RecyclerBand extends MarketSection {
    public static class BandViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;
        public final ImageView image;
        public final BubblesTextureView bubbles;
        public final RecyclerView recyclerView;

        public BandViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            image = view.findViewById(R.id.image);
            bubbles = view.findViewById(R.id.bubbles);
            recyclerView = view.findViewById(R.id.recycler_view);
            // The layout manager is set once per holder, so binding again only swaps the adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /** The band's wine list, where the band keeps one. */
    public VintageListAdapter dataSource;

    protected RecyclerBand(SectionHost host) {
        super(host);
    }

    /**
     * The header getters all default to null or 0: no text, no scheme, no image and no
     * placeholder. Each default hides or empties its view, and a subclass overrides only the ones
     * it shows.
     */
    public String getTitle() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public BubblesTextureView.Scheme getScheme() {
        return null;
    }

    public Uri getImageUri() {
        return null;
    }

    public int getPlaceholder() {
        return 0;
    }

    public View.OnClickListener createClickListener(ImageView imageView) {
        return null;
    }

    @Override
    public BandViewHolder onCreateViewHolder(ViewGroup parent) {
        // The header is filled here, not on bind, so a getter is read once per holder; a change
        // made later reaches only holders created after it.
        BandViewHolder holder = new BandViewHolder(inflate(parent, R.layout.market_band));
        holder.title.setText(getTitle());
        holder.subtitle.setText(getSubtitle());
        // getSubtitle is called a second time here, so it must return the same value on both calls
        // for the text and the visibility to agree.
        holder.subtitle.setVisibility(getSubtitle() == null ? View.GONE : View.VISIBLE);
        BubblesTextureView.Scheme scheme = getScheme();
        holder.bubbles.setVisibility(scheme == null ? View.GONE : View.VISIBLE);
        if (scheme != null) {
            holder.bubbles.setScheme(scheme);
        }
        // The image is chosen in order: a URI wins and is loaded through Picasso, otherwise a
        // non-zero placeholder resource is set, and with neither the view is hidden. Example: a
        // null URI with placeholder 0 gives GONE.
        Uri image = getImageUri();
        if (image != null) {
            PicassoInstance.get().load(image).into(holder.image, null);
        } else if (getPlaceholder() != 0) {
            holder.image.setImageResource(getPlaceholder());
        }
        holder.image.setVisibility(image == null && getPlaceholder() == 0 ? View.GONE : View.VISIBLE);
        // The default null listener leaves the image with no click handler.
        holder.image.setOnClickListener(createClickListener(holder.image));
        return holder;
    }

    /**
     * getItem(position) must be a RecyclerView.Adapter, or the cast throws ClassCastException.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BandViewHolder) holder).recyclerView.setAdapter((RecyclerView.Adapter<?>) getItem(position));
        // An impression is recorded on every bind, so a row that is bound again is counted again.
        trackImpression(getPosition());
    }
}
