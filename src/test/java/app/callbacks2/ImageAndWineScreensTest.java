/*
 * Robolectric tests check two screens by their visible state. The first two tests build the image
 * viewer, call its load callback's success or error method directly, then drain the main looper
 * and check which of the loading, details and fade-in views show. The third opens the vintage
 * details screen with a wine id and a bottle image in its intent, and expects the id to be read
 * back and the bottle and animation views to be visible.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.soltator.activities.ImageViewerActivity;
import com.soltator.activities.VintageDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageAndWineScreensTest {
    @Test
    public void aLoadedImageRevealsItsDetails() {
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class).setup().get();
        new ImageViewerActivity.ImageLoadCallback(activity).onSuccess();
        // The callback's view changes may be posted to the main thread, so the looper is drained
        // before the visibilities are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.detailsView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.fadeInView.getVisibility());
    }

    @Test
    public void aFailedImageOnlyStopsTheLoader() {
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class).setup().get();
        new ImageViewerActivity.ImageLoadCallback(activity).onError(new Exception("404"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        // Only the loading view is checked to have gone, and the details view must stay hidden
        // after an error.
        assertEquals(View.GONE, activity.binding.detailsView.getVisibility());
    }

    @Test
    public void theWinePageShowsItsBottleAndStartsTheAnimation() {
        // The image extra is a scheme-relative address and is never fetched by the test; the
        // assertions below look only at the id and at visibility.
        Intent intent = new Intent().putExtra("wine_id", 12L).putExtra("bottle_image", "//images.example/bottle.png");
        VintageDetailsActivity activity = Robolectric.buildActivity(VintageDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12L, activity.getWineId());
        // The binding is reached through the base details class, so the cast is needed to get at
        // its views.
        assertEquals(View.VISIBLE, ((com.soltator.activities.BaseWineDetailsActivity) activity).binding.bottleView.getVisibility());
        assertEquals(View.VISIBLE, ((com.soltator.activities.BaseWineDetailsActivity) activity).binding.animationContainer.getVisibility());
    }
}
