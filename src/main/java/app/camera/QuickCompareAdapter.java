/*
 * RecyclerView adapter that shows a row of quick-compare cards, each a label scan thumbnail with a
 * coloured rating bubble. Callers append and remove items through addCompare and removeCompare,
 * which keep the compares list and the RecyclerView notifications in step, and indexOfLabelId
 * finds a card by its label id. Binding reads each compare's label scan: no match status yet shows
 * a progress bar, a failed match or upload shows an overlay with a retry button, and the bubble
 * colour is sampled from a gradient bitmap. Thumbnails load through Picasso, with a locally cached
 * bitmap as placeholder or fallback.
 */
package app.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.d2_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.paymentsheet.f_2;
import com.soltator.android.camera.R;
import com.soltator.databasemanager.othermodels.MatchStatus;
import com.soltator.databasemanager.othermodels.UploadStatus;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.QuickCompare;
import com.soltator.databasemanager.models.WineImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.RequestCreator;

import app.orders.ui.SearchResultMapper;

import rp.d_2;
import rp.e_2;

public final class QuickCompareAdapter extends RecyclerView.Adapter {

    /**
     * Compare ids added through addCompare, each mapped to true; onBindViewHolder fades the rating
     * in once for such an id and then removes it, so a later rebind shows the rating at once.
     */
    public final HashMap animatedIds = new HashMap();

    public final class QuickCompareViewHolder extends RecyclerView.ViewHolder {

        public ImageView darkOverlay;
        public ImageView image;
        public ImageView ratingBubble;
        public TextView rating;
        public ProgressBar progressBar;

        public ImageView retryButton;

        public RelativeLayout container;

        /**
         * Looks up each child view once per holder so every bind reuses the references; the layout
         * must contain these ids, and container and retry are used right away to attach listeners.
         */
        public QuickCompareViewHolder(View view) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(R.id.container);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.ratingBubble = (ImageView) view.findViewById(R.id.rating_bubble);
            this.rating = (TextView) view.findViewById(R.id.rating);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            this.darkOverlay = (ImageView) view.findViewById(R.id.dark_overlay);
            this.retryButton = (ImageView) view.findViewById(R.id.retry);
            this.container.setOnClickListener(new f_2(this, 23));
            this.retryButton.setOnClickListener(new DispatchingClickListener(this, 0));
        }

    }

    /**
     * Backing list whose index equals the adapter position, so each change to it must be paired
     * with the matching notify call.
     */
    public final List<QuickCompare> compares;

    public final Context context;


    /**
     * Decoded once; colorForRating samples columns 0 to 255 of its first row, so the bitmap must
     * be at least 256 pixels wide.
     */
    public final Bitmap gradientBitmap;
    public LruCache bitmapCache = new LruCache(100000);

    /**
     * Built in the constructor and applied as the Picasso transform to every thumbnail.
     */
    public final d_2 imageOptions;

    public AdapterView.OnItemClickListener itemClickListener;

    /**
     * Starts with an empty list; the activity serves as the Context for resources and thumbnail
     * sizes.
     */
    public QuickCompareAdapter(FragmentActivity fragmentActivity) {
        ArrayList<QuickCompare> arrayList = new ArrayList<>();
        this.compares = arrayList;
        this.context = fragmentActivity;
        this.gradientBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ranks_color_gradient_compressed);

        e_2 config = new e_2();
        config.a(-1);
        config.c = d2_2.H(1.0f);
        config.b(4.0f);
        config.b = false;
        this.imageOptions = new d_2(config);
    }


    @Override
    public final int getItemCount() {
        return this.compares.size();
    }

    /**
     * Appends at the end, so the inserted position is the new count minus one: with 3 items the
     * new card is position 3. The id is then marked for the one-time rating fade.
     */
    public final void addCompare(QuickCompare quickCompare) {
        this.compares.add(quickCompare);
        notifyItemInserted(getItemCount() - 1);
        this.animatedIds.put(quickCompare.getId(), true);
    }

    /**
     * Linear search returning the position of the first compare whose label id equals labelId,
     * skipping compares with no label id, or -1 if none matches. The matching compare is refreshed
     * before its index is returned.
     */
    public final int indexOfLabelId(long labelId) {
        Iterator<QuickCompare> it = this.compares.iterator();
        int index = 0;
        while (it.hasNext()) {
            QuickCompare quickCompare = it.next();
            if (quickCompare.getLabel_id() == null || quickCompare.getLabel_id().longValue() != labelId) {
                index++;
            } else {
                quickCompare.refresh();
                return index;
            }
        }
        return -1;
    }

    public final int colorForRating(float rating) {
        // Scales by 51.2 and truncates to pick a gradient column: 4.0 gives 204.8, so column 204;
        // 5.0 gives 256, clamped to 255; any negative rating clamps to 0.
        int round = (int) (rating * 51.2f);
        if (round < 0) {
            round = 0;
        } else if (round > 255) {
            round = 255;
        }
        // A recycled bitmap cannot be read, so 0, a fully transparent colour, is returned instead
        // of sampling.
        if (this.gradientBitmap.isRecycled()) {
            return 0;
        }
        return this.gradientBitmap.getPixel(round, 0);
    }

    /**
     * Items with id 0 are shown as placeholders and are not deleted from storage; the entry leaves
     * the list before the removal is notified so the counts agree.
     */
    public final void removeCompare(int position) {
        QuickCompare quickCompare = this.compares.get(position);
        if (quickCompare.getId().longValue() != 0) {
            quickCompare.delete();
        }
        this.compares.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        QuickCompareViewHolder quickCompareViewHolder = (QuickCompareViewHolder) holder;
        QuickCompare compare = this.compares.get(pos);

        // Id 0 items show only the placeholder image; returning here skips every label scan lookup
        // below.
        if (compare.getId().longValue() == 0L) {
            quickCompareViewHolder.rating.setVisibility(View.GONE);
            quickCompareViewHolder.darkOverlay.setVisibility(View.GONE);
            quickCompareViewHolder.retryButton.setVisibility(View.GONE);
            quickCompareViewHolder.ratingBubble.setVisibility(View.INVISIBLE);
            quickCompareViewHolder.progressBar.setVisibility(View.GONE);
            quickCompareViewHolder.image.setImageResource(R.drawable.quickcompare_item_placeholder);
            return;
        }

        Objects.toString(compare.getLabelScan().getMatch_status());

        LabelScan labelScan = compare.getLabelScan();

        // Without a match status the progress bar stands in for the rating and its bubble.
        if (labelScan.getMatch_status() == null) {
            quickCompareViewHolder.rating.setVisibility(View.GONE);
            quickCompareViewHolder.ratingBubble.setVisibility(View.INVISIBLE);
            quickCompareViewHolder.progressBar.setVisibility(View.VISIBLE);
        } else {
            quickCompareViewHolder.progressBar.setVisibility(View.GONE);
            quickCompareViewHolder.rating.setVisibility(View.VISIBLE);
            quickCompareViewHolder.ratingBubble.setVisibility(View.VISIBLE);

            // Present only for ids added via addCompare and not yet animated; removing the entry
            // limits the fade to the first bind that has a match status.
            Boolean cardFadeIn = (Boolean) this.animatedIds.get(compare.getId());
            if (cardFadeIn != null && cardFadeIn.booleanValue()) {
                quickCompareViewHolder.rating.setAlpha(0.0f);
                quickCompareViewHolder.rating.animate().alpha(1.0f).start();
                animatedIds.remove(compare.getId());
            }

            // Without a vintage or its local statistics the rating is unknown, shown as "?" on a
            // dark bubble.
            if (compare.getLabelScan().getVintage() == null
                    || compare.getLabelScan().getVintage().getLocal_statistics() == null) {
                quickCompareViewHolder.rating.setText("?");
                quickCompareViewHolder.ratingBubble.getBackground().setColorFilter(Color.parseColor("#1E1E1E"), PorterDuff.Mode.SRC_ATOP);
            } else {
                // A null or non-positive average shows "-"; for example 3.8 shows "3.8" and 0.0
                // shows "-".
                String ratingText = "-";
                if (compare.getLabelScan().getVintage().getLocal_statistics().getRatings_average() != null
                        && compare.getLabelScan().getVintage().getLocal_statistics().getRatings_average().floatValue() > 0.0f) {
                    ratingText = String.valueOf(compare.getLabelScan().getVintage().getLocal_statistics().getRatings_average());
                }
                quickCompareViewHolder.rating.setText(ratingText);
                // The bubble colour uses the average even when it is 0 or less, which
                // colorForRating clamps to column 0; a null average also uses column 0.
                if (compare.getLabelScan().getVintage().getLocal_statistics().getRatings_average() != null) {
                    quickCompareViewHolder.ratingBubble.getBackground().setColorFilter(colorForRating(compare.getLabelScan().getVintage().getLocal_statistics().getRatings_average().floatValue()), PorterDuff.Mode.SRC_ATOP);
                } else {
                    quickCompareViewHolder.ratingBubble.getBackground().setColorFilter(colorForRating(0f), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

        // Either a failed match or a failed upload shows the overlay and retry button; both are
        // hidden otherwise, since holders are reused across positions.
        if (compare.getLabelScan().getMatch_status() == MatchStatus.Failed || UploadStatus.Failed == compare.getLabelScan().getUpload_status()) {
            quickCompareViewHolder.darkOverlay.setVisibility(View.VISIBLE);
            quickCompareViewHolder.retryButton.setVisibility(View.VISIBLE);
        } else {
            quickCompareViewHolder.darkOverlay.setVisibility(View.GONE);
            quickCompareViewHolder.retryButton.setVisibility(View.GONE);
        }

        WineImage wineImage = compare.getLabelScan().getWineImage();
        if (wineImage != null) {
            Uri image_uri = SearchResultMapper.imageUri(wineImage);
            if (image_uri != null) {
                image_uri.toString();

                String compareId = compare.getId().toString();

                // Formed from the "quickcompare" text and the compare id the same way as in the
                // branch without a wine image, so a cached capture of this compare serves as the
                // placeholder.
                final String cacheKey = android.support.v4.media.e_2.h("quickcompare").append(compareId).toString();

                final BitmapDrawable placeholder = new BitmapDrawable(
                        this.context.getResources(),
                        this.bitmapCache.get(cacheKey));

                // The thumbnail is resized to these dimensions before the transform is applied.
                final int thumbWidth = this.context.getResources().getDimensionPixelSize(R.dimen.quick_compare_thumb_width);
                final int thumbHeight = this.context.getResources().getDimensionPixelSize(R.dimen.quick_compare_thumb_height);

                final d_2 options = this.imageOptions;
                RequestCreator requestCreator = imaging.PicassoInstance.get().picasso.load(image_uri);
                requestCreator.placeholder(placeholder);
                requestCreator.resize(thumbWidth, thumbHeight);
                requestCreator.transform(options);
                // Completion is reported to ThumbnailLoadCallback together with the URI and this
                // holder.
                requestCreator.into(quickCompareViewHolder.image, new ThumbnailLoadCallback(image_uri, quickCompareViewHolder));
            }
        } else {
            // Cancels any Picasso load still aimed at this reused view so it cannot later
            // overwrite the bitmap set below.
            imaging.PicassoInstance.get().picasso.cancelRequest(quickCompareViewHolder.image);
            // Without a wine image, show the locally cached capture if there is one
            final Bitmap cached = this.bitmapCache.get(android.support.v4.media.e_2.h("quickcompare").append(compare.getId()).toString());
            // A recycled bitmap cannot be drawn, so the image view is cleared instead, as it is
            // without a cached capture.
            if (cached != null && !cached.isRecycled()) {
                quickCompareViewHolder.image.setImageBitmap(cached);
            } else {
                quickCompareViewHolder.image.setImageDrawable(null);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quick_compare_item, viewGroup, false);
        return new QuickCompareViewHolder(inflate);
    }
}
