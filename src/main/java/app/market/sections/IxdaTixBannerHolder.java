package app.market.sections;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.orders.ui.Localizer;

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
}
