package app.market.sections;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ClickDispatcher;
import app.ixdatix.ui.ClickActionHandler;
import app.ixdatix.ui.MarketSection;
import app.orders.ui.Localizer;
import host.SectionHost;
import viewtypes.ItemViewType;

/** The market's wine-club banner; shown when enabled, at the position remote config gives. */
public final class IxdaTixBannerHolder {
    public boolean enabled;
    public Activity activity;
    /** The clubs the banner shows. */
    public final List<Object> items = new ArrayList<>();
    public Localizer trackingSource;
    /** Plays the sign-up video on the banner (VideoSurfaceListener makes it when the surface exists). */
    public MediaPlayer player;

    /** The banner row: the video plays on its texture. */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final TextureView videoView;

        public BannerViewHolder(View itemView, TextureView videoView) {
            super(itemView);
            this.videoView = videoView;
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The market list's section of WINE_CLUB_BANNER rows, whose item is the banner: "Learn more" opens the club
     * (ClickDispatcher 24), "See your preview" its preview (ClickActionHandler 7), the video plays once its surface exists.
     */
    public static final class Section extends MarketSection {
        public Section(SectionHost host) {
            super(host);
        }

        @Override
        public ItemViewType getSectionType() {
            return ItemViewType.WINE_CLUB_BANNER;
        }

        @Override
        public String getAnalyticsName() {
            return "Wine club banner";
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = inflate(parent, R.layout.market_wine_club_banner);
            return new BannerViewHolder(view, view.findViewById(R.id.video));
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BannerViewHolder holder = (BannerViewHolder) viewHolder;
            IxdaTixBannerHolder banner = (IxdaTixBannerHolder) getItem(position);
            holder.itemView.findViewById(R.id.learn_more).setOnClickListener(new ClickDispatcher(banner, 24));
            holder.itemView.findViewById(R.id.see_preview).setOnClickListener(new ClickActionHandler(banner, 7));
            holder.videoView.setSurfaceTextureListener(new VideoSurfaceListener(banner, holder));
            trackImpression(position);
        }
    }
}
