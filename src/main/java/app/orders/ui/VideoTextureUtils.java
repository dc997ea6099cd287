/*
 * Plays a looping video preview into a TextureView and scales the view so the video keeps its
 * aspect ratio. playVideoPreview shows a thumbnail first, then makes the texture visible. When the
 * texture's surface becomes available, it binds the given MediaPlayer to it and starts playback
 * once preparation finishes. At that point fitTextureToAspect is called with the real video size.
 * The player's surface is released when the texture is destroyed.
 */
package app.orders.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

public final class VideoTextureUtils {
    /**
     * Scales the texture content within the view and centers it. Without crop the video fits
     * inside the view; with crop it always fills the width. Example: a 1000x1000 view and a
     * 1920x1080 video give an aspect of 0.5625. Since 1000 > 562, width fits, height becomes 562,
     * and the content shifts down by (1000-562)/2 = 219.
     */
    public static void fitTextureToAspect(TextureView textureView, int videoWidth, int videoHeight, boolean crop) {
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();

        double videoAspect = (double) videoHeight / videoWidth;
        int newWidth, newHeight;

        // Fit by height when the video at full view width would be at least as tall as the view.
        // Example: a 1080x1920 video in a 1000x1000 view gets width 562 and shifts right by 219.
        if (!crop && viewHeight <= (int) (viewWidth * videoAspect)) {
            newHeight = viewHeight;
            newWidth = (int) (viewHeight / videoAspect);
        } else {
            newWidth = viewWidth;
            newHeight = (int) (viewWidth * videoAspect);
        }

        int tx = (viewWidth - newWidth) / 2;
        int ty = (viewHeight - newHeight) / 2;

        Matrix matrix = new Matrix();
        textureView.getTransform(matrix);
        // setScale replaces whatever getTransform loaded, so earlier transforms do not accumulate.
        matrix.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
        matrix.postTranslate(tx, ty);
        textureView.setTransform(matrix);
    }

    public static void playVideoPreview(final MediaPlayer mediaPlayer, Context context, String videoUrl, final TextureView textureView, ImageView imageView) {
        try {
            String localPath = com.google.android.play.core.appupdate.d_2.g0(context).c(videoUrl);

            Bitmap bitmap;
            // Thumbnail from the resolved local path; if none can be made, the image view keeps
            // its current content.
            if ((bitmap = ThumbnailUtils.createVideoThumbnail(localPath, MediaStore.Video.Thumbnails.MINI_KIND)) != null) {
                imageView.setImageBitmap(bitmap);
            }

            textureView.setVisibility(View.VISIBLE);

            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                private Surface playerSurface;

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    try {
                        // Reset first so the player can accept a new data source each time the
                        // surface reappears.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(localPath);
                        // A surface left from an earlier availability callback is released before
                        // being replaced.
                        if (playerSurface != null) {
                            playerSurface.release();
                        }
                        playerSurface = new Surface(surface);
                        mediaPlayer.setSurface(playerSurface);
                        // Looping, so the preview repeats until the surface goes away.
                        mediaPlayer.setLooping(true);
                        mediaPlayer.prepareAsync();
                        // The view is resized only once the real video dimensions are known after
                        // preparation.
                        mediaPlayer.setOnPreparedListener(mp -> {
                            fitTextureToAspect(textureView, mp.getVideoWidth(), mp.getVideoHeight(), false);
                            mp.start();
                        });

                    } catch (Exception e) {
                        Log.e("VideoTextureUtils", "Unable to start video preview", e);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    try {
                        // Detach the player before releasing its surface.
                        mediaPlayer.setSurface(null);
                    } catch (IllegalStateException e) {
                        // The player may already have been released by its owner.
                    }
                    if (playerSurface != null) {
                        playerSurface.release();
                        playerSurface = null;
                    }
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        } catch (Exception e) {
            // Any failure, including resolving the local path, is logged and the preview is left
            // as it is.
            Log.e("VideoTextureUtils", "Unable to prepare video preview", e);
        }
    }
}
