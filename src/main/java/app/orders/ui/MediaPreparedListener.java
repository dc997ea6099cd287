package app.orders.ui;

import android.media.MediaPlayer;

import app.market.sections.IxdaTixBannerHolder;

/**
 * A player is ready: kind 1 (target a VideoSurfaceListener, payload its banner row) fits the market's club banner
 * texture to the video, cropping, and starts the loop.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MediaPreparedListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        IxdaTixBannerHolder.BannerViewHolder holder = (IxdaTixBannerHolder.BannerViewHolder) payload;
        VideoTextureUtils.fitTextureToAspect(holder.videoView, mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(), true);
        mediaPlayer.start();
    }
}
