package nw;

import com.soltator.databasemanager.models.Story;
import com.soltator.databasemanager.models.WineImage;
import com.soltator.jsonModels.StoryBackend;

import dagger.internal.Preconditions;

import database.AppHolder;

/** R8-merged static helpers, parked in this package. */
public final class e0 {
    private e0() {
    }

    /** Dagger's check that a provided value is not null. */
    public static <T> T l(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** Stores a story from the backend, with its image, in the local database. */
    public static void e0(StoryBackend story) {
        String imageId = null;
        if (story.image != null && story.image.getLocation() != null) {
            imageId = story.image.getLocation();
            AppHolder.getDaoSession().getWineImageDao().insertOrReplace(new WineImage(imageId,
                    story.image.variations != null ? story.image.variations.large : null,
                    story.image.variations != null ? story.image.variations.small_square : null));
        }
        AppHolder.getStoryDao().insertOrReplace(new Story(story.id, story.userId, story.text, imageId));
    }
}
