/*
 * Once the video is prepared, fits the texture view to the video's aspect and scales it by the
 * ratio between the view's height and the video's height. It then fades the view in and starts
 * playback on the activity's media player.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.TextureView;

import com.soltator.marketsection.activities.IxdaTixMainActivity;

import app.orders.ui.VideoTextureUtils;

public final class IxdaTixVideoListener implements MediaPlayer.OnPreparedListener {
    public final IxdaTixMainActivity.VideoHolder owner;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        IxdaTixMainActivity.VideoHolder videoHolder = this.owner;
        // Throws NullPointerException at once if the holder is null.
        videoHolder.getClass();
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        VideoTextureUtils.fitTextureToAspect((TextureView) videoHolder.mainActivity.binding.videoView, videoWidth, videoHeight, true);
        // Scale the texture so the video covers the view's height.
        float scale;
        // The larger height is divided by the smaller, so the scale is at least 1. A 1920 px view
        // with a 1080 px video gives 1.78; a 720 px view with a 1080 px video gives 1.5.
        if (((TextureView) videoHolder.mainActivity.binding.videoView).getHeight() > videoHeight) {
            scale = (((TextureView) videoHolder.mainActivity.binding.videoView).getHeight() * 1.0f) / videoHeight;
        } else {
            scale = (videoHeight * 1.0f) / ((TextureView) videoHolder.mainActivity.binding.videoView).getHeight();
        }
        ((TextureView) videoHolder.mainActivity.binding.videoView).setScaleX(scale);
        ((TextureView) videoHolder.mainActivity.binding.videoView).setScaleY(scale);
        ((TextureView) videoHolder.mainActivity.binding.videoView).animate().setDuration(1000L).alpha(1.0f).start();
        // Playback starts as the fade begins, not after it, since the 1000 ms animation runs on
        // its own.
        videoHolder.mainActivity.mediaPlayer.start();
    }

    public IxdaTixVideoListener(IxdaTixMainActivity.VideoHolder videoHolder) {
        this.owner = videoHolder;
    }
}
