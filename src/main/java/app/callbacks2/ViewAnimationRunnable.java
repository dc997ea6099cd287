package app.callbacks2;

import com.soltator.activities.ImageViewerActivity;

/**
 * Runs one of four image viewer steps chosen by action. 0 loads imageData, 1 loads imageUrl, 2
 * hides the loading view, and any other value reveals the details with animations.
 */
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
                ImageViewerActivity activity2 = this.target;
                activity2.imageView.getWidth();
                com.squareup.picasso.RequestCreator picassoRequestCreatorLoad = imaging.PicassoInstance.get().picasso.load(activity2.imageUrl);
                // The placeholder is used only when loading into the main image.
                if (activity2.imageView == activity2.binding.mainImage) {
                    picassoRequestCreatorLoad.placeholder(activity2.placeholder);
                }
                picassoRequestCreatorLoad.noFade();
                picassoRequestCreatorLoad.fit();
                picassoRequestCreatorLoad.centerCrop();
                picassoRequestCreatorLoad.into(activity2.imageView, new ImageViewerActivity.ImageLoadCallback(activity2));
                return;
            case 2:
                // 8 is View.GONE. The 0 used in the default branch is View.VISIBLE.
                this.target.binding.loadingView.setVisibility(8);
                return;
            default:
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
