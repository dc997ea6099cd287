/*
 * Starts looping video playback once the banner's texture surface exists. When the surface becomes
 * available, it resolves the video address and creates a MediaPlayer stored on the owning banner
 * holder. It points the player at the surface and prepares it asynchronously, with a prepared
 * listener built from this listener and the view holder. Size changes and frame updates are
 * ignored.
 */
package app.market.sections;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import app.orders.ui.MediaPreparedListener;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

    public final IxdaTixBannerHolder.BannerViewHolder holder;
    public final IxdaTixBannerHolder owner;

    public VideoSurfaceListener(IxdaTixBannerHolder owner, IxdaTixBannerHolder.BannerViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            c6.f_2 resolver = com.google.android.play.core.appupdate.d_2.g0(holder.itemView.getContext());
            String videoUrl = resolver.c("https://images.example/misc/club/signup/vwc_edit4.mp4");

            // A new player overwrites whatever owner.player held; any exception during setup is
            // only logged, and playback does not start.
            owner.player = new MediaPlayer();
            owner.player.setDataSource(holder.itemView.getContext(), Uri.parse(videoUrl));
            owner.player.setSurface(new Surface(surface));
            owner.player.setLooping(true);
            owner.player.prepareAsync();
            owner.player.setOnPreparedListener(new MediaPreparedListener(1, this, holder));
        } catch (Exception e) {
            Log.e("a1", "Exception", e);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself when it is
        // destroyed.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
