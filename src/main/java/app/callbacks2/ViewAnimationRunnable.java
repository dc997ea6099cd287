/*
 * Performs one of four image-viewer steps selected by action: load the image data, load the image
 * url with Picasso, hide the loading view, or reveal and animate the detail views.
 */
package app.callbacks2;

import com.soltator.activities.ImageViewerActivity;

public final class ViewAnimationRunnable implements Runnable {
    public final ImageViewerActivity target;
    public final int action;

    public ViewAnimationRunnable(ImageViewerActivity imageViewerActivity, int i) {
        this.action = i;
        this.target = imageViewerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ImageViewerActivity activity = this.target;
                activity.loadImage(activity.imageData);
                return;
            case 1:
                ImageViewerActivity imageViewer = this.target;
                imageViewer.imageView.getWidth();
                com.squareup.picasso.RequestCreator picassoRequestCreatorLoad = imaging.PicassoInstance.get().picasso.load(imageViewer.imageUrl);
                // The placeholder is applied only when the target view is the binding's main
                // image.
                if (imageViewer.imageView == imageViewer.binding.mainImage) {
                    picassoRequestCreatorLoad.placeholder(imageViewer.placeholder);
                }
                picassoRequestCreatorLoad.noFade();
                // fit defers the load until the view has a measured size, and centerCrop then
                // fills it.
                picassoRequestCreatorLoad.fit();
                picassoRequestCreatorLoad.centerCrop();
                picassoRequestCreatorLoad.into(imageViewer.imageView, new ImageViewerActivity.ImageLoadCallback(imageViewer));
                return;
            case 2:
                // 8 is View.GONE.
                this.target.binding.loadingView.setVisibility(8);
                return;
            default:
                // Any action other than 0, 1 or 2 lands here; 0 is View.VISIBLE, and both slide
                // views share one slideAnim.
                ImageViewerActivity viewerActivity = this.target;
                viewerActivity.binding.fadeInView.setVisibility(0);
                viewerActivity.binding.fadeInView.startAnimation(viewerActivity.fadeInAnim);
                viewerActivity.binding.detailsView.setVisibility(0);
                viewerActivity.binding.firstSlideView.startAnimation(viewerActivity.slideAnim);
                viewerActivity.binding.secondSlideView.startAnimation(viewerActivity.slideAnim);
                return;
        }
    }
}
